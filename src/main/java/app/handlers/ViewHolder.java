/*
 * Caches one list row's icon and label views for FileListAdapter.
 */
package app.handlers;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder
{
    public ImageView icon;
    public TextView label;
}
