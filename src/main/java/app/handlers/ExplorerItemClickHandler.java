/*
 * Handles taps in the file browser list for two screens: mode 0 drives the export screen and any
 * other mode drives the import screen. A tap on a folder or the parent entry moves the screen's
 * currentDir and reloads the list. A tap on a file records it, sets an OK result carrying its
 * absolute path under "FILE_SELECTED", and enables the screen's action buttons only when the name
 * ends in ".morc".
 */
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

final public class ExplorerItemClickHandler implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int mode;
    public ExplorerItemClickHandler(Activity activity, int mode){this.mode = mode; this.activity = activity;}

    @Override
    final public void onItemClick(AdapterView parent, View view, int idx, long id)
    {
        switch (mode) {
            // Case 1 shares the default branch, so every mode except 0 casts activity to
            // ExplorerImport; the screen must match the mode or the cast throws
            // ClassCastException.
            case 1: default:
                ExplorerImport importer = (ExplorerImport)activity;
                FileEntry file = (FileEntry) importer.adapter.items.get(idx);
                // Folders and the parent entry are entered; path holds the full path.
                if (file.directory || file.parent) {
                    importer.currentDir = new File(file.path);
                    importer.loadDirectory(importer.currentDir);
                    // After navigation nothing is selected, so confirm is disabled and the path
                    // label is reset.
                    importer.confirmButton.setEnabled(false);
                    importer.pathText.setText("...");
                    importer.pathText.setTextColor(Color.BLACK);
                    return;
                }
                importer.selectedFile = new File(file.path);
                Intent result = new Intent();
                result.putExtra("FILE_SELECTED", importer.selectedFile.getAbsolutePath());
                // The OK result is set before the extension test, so it stays set even when the
                // chosen file is then refused.
                importer.setResult(Activity.RESULT_OK, result);
                Log.i("Favorites", "result ok");
                importer.selectedPath = String.valueOf(importer.currentDir);
                importer.selectedName = String.valueOf(importer.selectedFile.getName());
                // Shows the directory the file was picked from joined with its name, for example
                // Backups/contacts.morc.
                importer.pathText.setText(importer.selectedPath + "/" + importer.selectedName);
                // The suffix test is case-sensitive, so "CONTACTS.MORC" is refused here.
                if (importer.selectedFile.getName().endsWith(".morc")) {
                    importer.previewImage.setImageResource(R.drawable.db);
                    importer.confirmButton.setEnabled(true);
                    importer.pathText.setTextColor(Color.parseColor("#7FFF00"));
                } else {
                    importer.previewImage.setImageResource(R.drawable.otherf);
                    importer.confirmButton.setEnabled(false);
                    importer.pathText.setTextColor(Color.RED);
                }
                break;
            case 0:
                ExplorerExport exporter = (ExplorerExport)activity;
                file = (FileEntry) exporter.adapter.items.get(idx);
                String path = file.path;
                if (file.directory || file.parent)
                {
                    exporter.currentDir = new File(path);
                    exporter.loadDirectory(exporter.currentDir);
                    return;
                }
                exporter.selectedFile = new File(path);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("FILE_SELECTED", exporter.selectedFile.getAbsolutePath());
                exporter.setResult(Activity.RESULT_OK, resultIntent);
                Log.i("Morcontacts", "result ok");
                exporter.fileNameInput.setText(exporter.selectedFile.getName());
                if (exporter.selectedFile.getName().endsWith(".morc")) {
                    exporter.saveButton.setEnabled(true);
                    exporter.shareButton.setEnabled(true);
                    // lastFile keeps only an accepted file; for "backup.morc", of length 11, the
                    // field then shows "backup".
                    exporter.lastFile = exporter.selectedFile;
                    exporter.fileNameInput.setTextColor(Color.parseColor("#7FFF00"));
                    // Drops the last five characters to hide ".morc" in the name field.
                    exporter.fileNameInput.setText(exporter.selectedFile.getName().substring(0, exporter.selectedFile.getName().length() - 5));
                } else {
                    exporter.saveButton.setEnabled(false);
                    exporter.shareButton.setEnabled(false);
                    // Clearing lastFile drops any earlier accepted file when a file without .morc
                    // is tapped.
                    exporter.lastFile = null;
                    exporter.fileNameInput.setTextColor(Color.RED);
                }
                break;
        }
    }
}
