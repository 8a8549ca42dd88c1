/*
 * Handles clicks on the export screen, with action picking the behavior. Action 0 builds a confirm
 * dialog whose buttons get new listeners with actions 3 and 4. Action 1 copies the filters
 * database to a named .morc file in the current folder, action 2 shares the last file through a
 * send intent, and action 3 deletes the selected file if it is a .morc file; any other action
 * closes the dialog. All state lives on the ExplorerExport owner and its static instance and
 * exportDir, so the dialog made by action 0 is the one that actions 3 and 4 dismiss.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Valrolio.morcontacts.ExplorerExport;
import com.Valrolio.morcontacts.MorContacts;
import com.Valrolio.morcontacts.R;

import java.io.File;
import java.io.IOException;

public final class ExportClickListener implements View.OnClickListener {
    public final int action;
    public final ExplorerExport owner;

    public ExportClickListener(ExplorerExport owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                (owner.dialog = new Dialog(ExplorerExport.instance)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.dialog.setContentView(R.layout.dlgconfirm);
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Drawable background = new ColorDrawable(Color.BLACK);
                background.setAlpha(130);
                owner.dialog.getWindow().setBackgroundDrawable(background);
                owner.confirmButton = (Button) owner.dialog.findViewById(R.id.button10);
                owner.dialogNegativeButton = (Button) owner.dialog.findViewById(R.id.button20);
                ((TextView) owner.dialog.findViewById(R.id.textView10)).setText(null);
                // The confirm button runs the delete path (action 3), and the other button runs
                // the plain dismiss path (action 4, handled by default).
                owner.confirmButton.setOnClickListener(new ExportClickListener(owner, 3));
                owner.dialogNegativeButton.setOnClickListener(new ExportClickListener(owner, 4));
                owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.dialog.show();
                return;
            case 1:
                ExplorerExport.exportDir = new File(owner.currentDir, "");
                // An empty field gives "morcontacts.morc"; otherwise ".morc" is appended, so
                // "backup" becomes "backup.morc" and "x.morc" becomes "x.morc.morc".
                owner.exportFileName = owner.fileNameInput.getText().length() == 0 ? "morcontacts.morc" : owner.fileNameInput.getText().toString() + ".morc";
                File destinationFile = new File(ExplorerExport.exportDir, owner.exportFileName);
                try {
                    // createNewFile returns false instead of failing when the file already exists,
                    // so an existing name still goes on to the copy.
                    destinationFile.createNewFile();
                    owner.copyFile(owner.filtersDbFile, destinationFile);
                    Toast.makeText(ExplorerExport.instance, MorContacts.dbSaveText + "\n" + owner.currentDir, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // Any IOException from creating or copying is shown as its message, and the
                    // listing below is still reloaded.
                    Toast.makeText(ExplorerExport.instance, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
                Bundle extras = owner.getIntent().getExtras();
                // The extension list comes only from the launching intent; with no EXTENSIONS
                // extra, the existing filter fields are kept.
                if (extras != null && extras.getStringArrayList("EXTENSIONS") != null) {
                    owner.extensions = extras.getStringArrayList("EXTENSIONS");
                    owner.extensionFilter = new ExtensionFilter(1, this);
                }
                // After every export, successful or not, the listing resets to the external
                // storage root.
                owner.loadDirectory(owner.currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
                return;
            case 2:
                Intent intent = new Intent("android.intent.action.SEND");
                if (owner.lastFile.exists()) {
                    intent.setType("application/db");
                    intent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + owner.lastFile));
                    intent.putExtra("android.intent.extra.SUBJECT", MorContacts.shareText);
                    intent.putExtra("android.intent.extra.TEXT", MorContacts.shareText);
                    owner.startActivity(Intent.createChooser(intent, MorContacts.shareText));
                }
                return;
            case 3:
                // The suffix check is case-sensitive, so "a.MORC" is refused as invalid.
                if (owner.selectedFile.getName().endsWith(".morc")) {
                    // The success toast below follows whatever delete returns.
                    owner.selectedFile.delete();
                    owner.fileNameInput.setText("");
                    Bundle extras2 = owner.getIntent().getExtras();
                    if (extras2 != null && extras2.getStringArrayList("EXTENSIONS") != null) {
                        owner.extensions = extras2.getStringArrayList("EXTENSIONS");
                        owner.extensionFilter = new ExtensionFilter(2, this);
                    }
                    owner.loadDirectory(owner.currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
                    owner.dialog.dismiss();
                    Toast.makeText(ExplorerExport.instance, MorContacts.fileDeleteText, Toast.LENGTH_LONG).show();
                } else {
                    owner.dialog.dismiss();
                    Toast.makeText(ExplorerExport.instance, MorContacts.invalidFileText, Toast.LENGTH_LONG).show();
                }
                // Both branches leave the save button disabled.
                owner.saveButton.setEnabled(false);
                return;
            default:
                // Reached by the cancel button (action 4) and by any other unlisted action.
                owner.dialog.dismiss();
                owner.saveButton.setEnabled(false);
                return;
        }
    }
}
