package menu;

import android.content.Context;

/**
 * Stand-in for the toolbar's home action item; this app never builds one.
 */
public class ActionItem {
    public ActionItem(Context context, CharSequence title) {
    }
}
