/*
 * A shared click listener whose kind picks both the action and the type that target is cast to.
 * Kind 0 copies the file chosen in ExplorerImport onto the filters database file and closes that
 * screen, and kind 1 switches a MaterialCalendar between selector modes 1 and 2. Kind 2 clears a
 * text field, kind 3 passes the field to DropdownEndIcon.toggleDropdown, and any other kind
 * switches password masking on or off.
 */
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
                    // createNewFile does not fail when the file exists, so the copy still goes
                    // ahead onto an existing database file.
                    destinationFile.createNewFile();
                    importer.copyFile(importer.selectedFile, destinationFile);
                    Toast.makeText(ExplorerImport.instance, MorContacts.dbImportText, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(ExplorerImport.instance, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
                // The screen closes whether the import succeeded or not.
                importer.finish();
                return;
            case 1:
                com.google.android.material.datepicker.MaterialCalendar calendar = (com.google.android.material.datepicker.MaterialCalendar) this.target;
                int selectedMode = calendar.selector;
                // Only modes 1 and 2 swap; any other value is left as it is.
                if (selectedMode == 2) {
                    calendar.setSelector(1);
                    return;
                }
                if (selectedMode == 1) {
                    calendar.setSelector(2);
                    return;
                }
                return;
            case 2:
                g3.EndIconDelegate clearTextIcon = (g3.ClearTextEndIcon) this.target;
                Editable text = clearTextIcon.textField.getEditText().getText();
                // When getText returns null, clearing is skipped, but the end icon is refreshed
                // either way.
                if (text != null) {
                    text.clear();
                }
                i2.Helpers.refreshEndIcon(clearTextIcon.textField, clearTextIcon.textField.endIconView, clearTextIcon.textField.endIconTint);
                return;
            case 3:
                g3.DropdownEndIcon dropdownIcon = (g3.DropdownEndIcon) this.target;
                g3.DropdownEndIcon.toggleDropdown(dropdownIcon, (AutoCompleteTextView) dropdownIcon.textField.getEditText());
                return;
            default:
                g3.PasswordEndIcon passwordIcon = (g3.PasswordEndIcon) this.target;
                EditText editText = passwordIcon.textField.getEditText();
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    // When isPasswordHidden is true, the transformation is removed; otherwise the
                    // password mask is applied.
                    editText.setTransformationMethod(g3.PasswordEndIcon.isPasswordHidden(passwordIcon) ? null : PasswordTransformationMethod.getInstance());
                    // Changing the transformation can move the cursor, so the saved end is put
                    // back; -1, meaning no selection, is skipped.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    i2.Helpers.refreshEndIcon(passwordIcon.textField, passwordIcon.textField.endIconView, passwordIcon.textField.endIconTint);
                    return;
                }
                return;
        }
    }
}
