/*
 * Confirms or cancels a dialog, or serves a toolbar, depending on mode. In mode 0 it deletes the
 * selected prefix filter or operation code from the activity's databases. It then reloads the
 * affected lists and resets the related form widgets. Mode 1 only closes the dialog, and the
 * toolbar constructor fixes mode at 2. host and target are plain Objects that onClick casts by
 * mode, so each constructor must set all three fields together.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

import com.Valrolio.morcontacts.MorContacts;

import menu.ActionItem;
import codes.OperatorCode;
import support.ToolbarWrapper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch. The dialog constructor supplies 0 or 1, and the toolbar
     * constructor always sets 2.
     */
    public final int mode;
    /**
     * Cast to MorContacts in mode 0 and to ToolbarWrapper in the default branch, so it must match
     * the mode it was stored with.
     */
    public final Object host;
    public final Object target;

    /**
     * The mode passed here must be 0 or 1. Any other value reaches the default branch, which casts
     * a MorContacts host to ToolbarWrapper and throws ClassCastException.
     */
    public ActionClickListener(MorContacts morContacts, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = morContacts;
        this.target = dialog;
    }

    public ActionClickListener(ToolbarWrapper toolbarWrapper) {
        this.mode = 2;
        this.host = toolbarWrapper;
        this.target = new ActionItem(toolbarWrapper.toolbar.getContext(), toolbarWrapper.title);
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                MorContacts morContacts = (MorContacts) this.host;
                // confirmMode tells what the dialog confirms: 0 deletes a prefix filter and 1
                // deletes an operation code. Any other value only returns.
                switch (morContacts.confirmMode) {
                    case 0:
                        FilterDatabase filterDb = morContacts.filterDatabase;
                        // The store is opened for writing before its database is used by the
                        // delete below.
                        filterDb.openWritable();
                        String prefixId = morContacts.selectedFilterId;
                        // selectedOption 1 to 4 picks the filter table. For any other value no row
                        // is deleted, but the reload and reset steps after the switch still run.
                        switch (morContacts.selectedOption) {
                            case 1:
                                // The key is concatenated straight into the where clause, so
                                // selectedFilterId must hold a bare ID value.
                                filterDb.deletedRows = filterDb.database.delete("Fiam", "ID = " + prefixId, null);
                                break;
                            case 2:
                                filterDb.deletedRows = filterDb.database.delete("Fmedi", "ID = " + prefixId, null);
                                break;
                            case 3:
                                filterDb.deletedRows = filterDb.database.delete("Finwi", "ID = " + prefixId, null);
                                break;
                            case 4:
                                filterDb.deletedRows = filterDb.database.delete("Ffix", "ID = " + prefixId, null);
                                break;
                        }
                        // The filter list is reloaded for the same option before the dialog
                        // closes. Then the hint, delete button and input are reset, so no deleted
                        // selection stays usable.
                        morContacts.loadPrefixList(morContacts.selectedOption, morContacts.filterList);
                        ((Dialog) this.target).dismiss();
                        morContacts.filterHintText.setText(morContacts.sendToText);
                        morContacts.deleteFilterButton.setEnabled(false);
                        morContacts.filterInput.setText("");
                        ContactStore contactStore = morContacts.contactStore;
                        contactStore.openWritable();
                        // After a delete, the contact table of the same option is cleared and
                        // rebuilt from the remaining prefixes, and its list is shown.
                        switch (morContacts.selectedOption) {
                            case 1:
                                contactStore.clearTable(1);
                                MorContacts.loadIamContacts(morContacts);
                                morContacts.loadMainList(1, morContacts.mainList);
                                break;
                            case 2:
                                contactStore.clearTable(2);
                                MorContacts.loadMedContacts(morContacts);
                                morContacts.loadMainList(2, morContacts.mainList);
                                break;
                            case 3:
                                contactStore.clearTable(3);
                                MorContacts.loadInwiContacts(morContacts);
                                morContacts.loadMainList(3, morContacts.mainList);
                                break;
                            case 4:
                                contactStore.clearTable(4);
                                MorContacts.loadFixContacts(morContacts);
                                morContacts.loadMainList(4, morContacts.mainList);
                                break;
                        }
                        break;
                    case 1:
                        ContactStore contactStore2 = morContacts.contactStore;
                        contactStore2.openWritable();
                        // A new OperatorCode is stored as editedOperation and carries the selected
                        // ID, which the delete below uses as its key.
                        OperatorCode operatorCode = new OperatorCode(1);
                        morContacts.editedOperation = operatorCode;
                        operatorCode.id = morContacts.selectedOperationId;
                        // Only options 1 to 3 map to an operation table here. For option 4 or any
                        // other value no row is deleted, yet the reload and form reset below still
                        // run.
                        switch (morContacts.selectedOption) {
                            case 1:
                                contactStore2.deletedRows = contactStore2.db.delete("Operiam", "ID = " + operatorCode.id, null);
                                break;
                            case 2:
                                contactStore2.deletedRows = contactStore2.db.delete("Opermedi", "ID = " + operatorCode.id, null);
                                break;
                            case 3:
                                contactStore2.deletedRows = contactStore2.db.delete("Operinwi", "ID = " + operatorCode.id, null);
                                break;
                        }
                        // After the list reload and dialog close, every operation field is
                        // emptied, the required-number box is unchecked, and deletion is disabled
                        // until a new selection is made.
                        morContacts.loadOperations(morContacts.selectedOption);
                        ((Dialog) this.target).dismiss();
                        morContacts.opCodeField.setText("");
                        morContacts.codeValueField.setText("");
                        morContacts.plusField.setText("");
                        morContacts.amountField.setText("");
                        morContacts.reqNumbCheck.setChecked(false);
                        morContacts.deleteOperationButton.setEnabled(false);
                        // Labels return to white text and all four inputs are enabled again, so
                        // the form starts in its default editable look.
                        morContacts.codeLabel.setTextColor(Color.WHITE);
                        morContacts.plusLabel.setTextColor(Color.WHITE);
                        morContacts.amountLabel.setTextColor(Color.WHITE);
                        morContacts.amountCheck.setTextColor(Color.WHITE);
                        // Clearing the flag removes any strike-through from the labels.
                        morContacts.codeLabel.setPaintFlags(morContacts.codeLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        morContacts.plusLabel.setPaintFlags(morContacts.plusLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        morContacts.amountLabel.setPaintFlags(morContacts.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        morContacts.amountCheck.setPaintFlags(morContacts.amountCheck.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        morContacts.opCodeField.setEnabled(true);
                        morContacts.codeValueField.setEnabled(true);
                        morContacts.plusField.setEnabled(true);
                        morContacts.amountField.setEnabled(true);
                        break;
                }
                return;
            case 1:
                ((Dialog) this.target).dismiss();
                return;
            default:
                Window.Callback windowCallback = ((ToolbarWrapper) this.host).windowCallback;
        }
    }
}
