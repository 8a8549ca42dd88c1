package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.Valrolio.morcontacts.ExplorerExport;
import com.Valrolio.morcontacts.ExplorerImport;
import com.Valrolio.morcontacts.R;

import java.io.File;

/**
 * Mode 0 drives the export explorer; any other mode drives the import explorer.
 */
final public class ExplorerItemClickHandler implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int mode;
    public ExplorerItemClickHandler(Activity activity, int i){this.mode = i; this.activity = activity;}

    @Override
    final public void onItemClick(AdapterView parent, View view, int idx, long id)
    {
        switch (mode) {
            case 1: default:
                ExplorerImport e1 = (ExplorerImport)activity;
                FileEntry file = (FileEntry) e1.adapter.items.get(idx);
                // Folders and the parent entry are entered; path holds the full path.
                if (file.directory || file.parent) {
                    e1.currentDir = new File(file.path);
                    e1.loadDirectory(e1.currentDir);
                    e1.confirmButton.setEnabled(false);
                    e1.pathText.setText("...");
                    e1.pathText.setTextColor(Color.BLACK);
                    return;
                }
                e1.selectedFile = new File(file.path);
                Intent result = new Intent();
                // The result is set for any file picked, even though only ".morc" files enable the
                // set button.
                result.putExtra("FILE_SELECTED", e1.selectedFile.getAbsolutePath());
                e1.setResult(Activity.RESULT_OK, result);
                Log.i("Favorites", "result ok");
                e1.selectedPath = String.valueOf(e1.currentDir);
                e1.selectedName = String.valueOf(e1.selectedFile.getName());
                e1.pathText.setText(e1.selectedPath + "/" + e1.selectedName);
                // The suffix check here is case-sensitive, unlike the icon choice in
                // FileListAdapter.
                if (e1.selectedFile.getName().endsWith(".morc")) {
                    e1.previewImage.setImageResource(R.drawable.db);
                    e1.confirmButton.setEnabled(true);
                    e1.pathText.setTextColor(Color.parseColor("#7FFF00"));
                } else {
                    e1.previewImage.setImageResource(R.drawable.otherf);
                    e1.confirmButton.setEnabled(false);
                    e1.pathText.setTextColor(Color.RED);
                }
                break;
            case 0:
                ExplorerExport e = (ExplorerExport)activity;
                file = (FileEntry) e.adapter.items.get(idx);
                String f = file.path;
                if (file.directory || file.parent)
                {
                    e.currentDir = new File(f);
                    e.loadDirectory(e.currentDir);
                    return;
                }
                e.selectedFile = new File(f);
                Intent re = new Intent();
                re.putExtra("FILE_SELECTED", e.selectedFile.getAbsolutePath());
                e.setResult(Activity.RESULT_OK, re);
                Log.i("Morcontacts", "result ok");
                e.fileNameInput.setText(e.selectedFile.getName());
                if (e.selectedFile.getName().endsWith(".morc")) {
                    e.saveButton.setEnabled(true);
                    e.shareButton.setEnabled(true);
                    // lastFile holds only a ".morc" selection and is cleared otherwise, so sharing
                    // uses a valid file.
                    e.lastFile = e.selectedFile;
                    e.fileNameInput.setTextColor(Color.parseColor("#7FFF00"));
                    // Drops the last five characters to hide ".morc" in the name field.
                    e.fileNameInput.setText(e.selectedFile.getName().substring(0, e.selectedFile.getName().length() - 5));
                } else {
                    e.saveButton.setEnabled(false);
                    e.shareButton.setEnabled(false);
                    e.lastFile = null;
                    e.fileNameInput.setTextColor(Color.RED);
                }
                break;
        }
    }
}
