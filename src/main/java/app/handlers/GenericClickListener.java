package app.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.Valrolio.morcontacts.ExplorerImport;
import com.Valrolio.morcontacts.MorContacts;

import java.io.File;
import java.io.IOException;

/**
 * Shared click handler; kind chooses the branch and how target is cast, so each kind needs a
 * target of the matching type.
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GenericClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExplorerImport importer = (ExplorerImport) this.target;
                File destinationFile = importer.filtersDbFile;
                try {
                    // The import copies the selected file over the filters database; the activity
                    // finishes whether or not it worked.
                    destinationFile.createNewFile();
                    importer.copyFile(importer.selectedFile, destinationFile);
                    Toast.makeText(ExplorerImport.instance, MorContacts.dbImportText, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(ExplorerImport.instance, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
                importer.finish();
                return;
            case 1:
                com.google.android.material.datepicker.d_2 calendarHolder = (com.google.android.material.datepicker.d_2) this.target;
                int selectedMode = calendarHolder.m;
                // Switches mode 2 to 1 and mode 1 to 2; any other mode is left alone.
                if (selectedMode == 2) {
                    calendarHolder.i(1);
                    return;
                }
                if (selectedMode == 1) {
                    calendarHolder.i(2);
                    return;
                }
                return;
            case 2:
                g3.o_2 rowHolder = (g3.g_2) this.target;
                Editable text2 = rowHolder.a_2.getEditText().getText();
                if (text2 != null) {
                    text2.clear();
                }
                // Runs after the text is cleared so that the helper sees the empty field.
                i2.a.j0(rowHolder.a_2, rowHolder.a_2.h0, rowHolder.a_2.j0);
                return;
            case 3:
                g3.n_2 dropdownHolder = (g3.n_2) this.target;
                g3.n_2.d(dropdownHolder, (AutoCompleteTextView) dropdownHolder.a_2.getEditText());
                return;
            default:
                g3.s_2 transformationHolder = (g3.s_2) this.target;
                EditText editText = transformationHolder.a_2.getEditText();
                if (editText != null) {
                    // The cursor position is saved first because changing the transformation
                    // method moves the selection; a negative value means there is no selection to
                    // put back.
                    int selectionStart = editText.getSelectionEnd();
                    editText.setTransformationMethod(g3.s_2.d(transformationHolder) ? null : PasswordTransformationMethod.getInstance());
                    if (selectionStart >= 0) {
                        editText.setSelection(selectionStart);
                    }
                    i2.a.j0(transformationHolder.a_2, transformationHolder.a_2.h0, transformationHolder.a_2.j0);
                    return;
                }
                return;
        }
    }
}
