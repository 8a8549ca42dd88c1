/*
 * Supplies the rows of the file browser list from a list of FileEntry items, showing each entry's
 * name and an icon chosen from its description and file name. Recycled row views keep their icon
 * and label in a ViewHolder set as the view tag, so the view lookups run once per inflated view.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.Valrolio.morcontacts.R;

import java.util.ArrayList;
import java.util.List;

public final class FileListAdapter extends ArrayAdapter
{

    public final Context context;
    public final int layoutId;
    public final List items;
    public FileListAdapter(Context context, ArrayList items){
        super(context, R.layout.mylist, items);
        this.context = context;
        this.layoutId = R.layout.mylist;
        this.items = items;
    }
    @Override
    public final Object getItem(int position)
    {
        return (FileEntry) items.get(position);
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View row;
        ViewHolder holder;
        // A new view is inflated only when none is offered for reuse; a reused view must carry the
        // ViewHolder tag set here.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutId,null);
            holder = new ViewHolder();
            holder.icon = row.findViewById(android.R.id.icon);
            holder.label = row.findViewById(R.id.name);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder)convertView.getTag();
        }
        FileEntry entry = (FileEntry) items.get(position);
        // A null entry returns the row as it is, so a reused view keeps the icon and name of
        // whatever it last showed.
        if(entry == null) return row;
        // The description doubles as a type marker: "Folder" or "ParentDirectory" choose an icon,
        // and any other value means a file.
        String description = entry.description;

        if(!description.equalsIgnoreCase("Folder")) {
            if(description.equalsIgnoreCase("ParentDirectory")) {
                holder.icon.setImageResource(R.drawable._back);
            } else {
                // Lowercasing makes the test case-insensitive, so "BACKUP.MORC" gets the database
                // icon.
                if (entry.name.toLowerCase().endsWith(".morc")) {
                    holder.icon.setImageResource(R.drawable.db);
                } else holder.icon.setImageResource(R.drawable.otherf);
            }
        } else holder.icon.setImageResource(R.drawable.folder);
        holder.label.setText(entry.name);
        return row;
    }
}
