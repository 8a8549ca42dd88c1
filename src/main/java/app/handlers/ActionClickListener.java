package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.Valrolio.morcontacts.MorContacts;

import menu.ActionItem;
import support.OperatorCode;
import support.ToolbarWrapper;

/**
 * Mode 0 is the delete-confirm button of a dialog, mode 1 just dismisses the dialog, and mode 2 is
 * built only by the toolbar constructor.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object target;

    public ActionClickListener(MorContacts morContacts, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = morContacts;
        this.target = dialog;
    }

    public ActionClickListener(ToolbarWrapper toolbarWrapper) {
        this.mode = 2;
        this.host = toolbarWrapper;
        // The ActionItem is created here but mode 2 never reads target.
        this.target = new ActionItem(toolbarWrapper.toolbar.getContext(), toolbarWrapper.title);
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                MorContacts morContacts = (MorContacts) this.host;
                // confirmMode 0 deletes a filter entry, 1 deletes an operator entry; other values
                // do nothing but still return.
                switch (morContacts.confirmMode) {
                    case 0:
                        FilterDatabase filterDb = morContacts.contactsLoader;
                        filterDb.openWritable();
                        String str = morContacts.selectedKey;
                        // selectedOption 1 to 4 maps to one table each; any other value deletes
                        // nothing and leaves selected unchanged.
                        switch (morContacts.selectedOption) {
                            case 1:
                                // The key is concatenated straight into the where clause, so
                                // selectedKey must hold a bare ID value.
                                filterDb.selected = filterDb.database.delete("Fiam", "ID = " + str, null);
                                break;
                            case 2:
                                filterDb.selected = filterDb.database.delete("Fmedi", "ID = " + str, null);
                                break;
                            case 3:
                                filterDb.selected = filterDb.database.delete("Finwi", "ID = " + str, null);
                                break;
                            case 4:
                                filterDb.selected = filterDb.database.delete("Ffix", "ID = " + str, null);
                                break;
                        }
                        int i = filterDb.selected;
                        // The list is reloaded after the delete so the removed row disappears
                        // before the dialog closes.
                        morContacts.reloadList(morContacts.selectedOption, morContacts.contactList);
                        ((Dialog) this.target).dismiss();
                        morContacts.titleView.setText(morContacts.defaultTitle);
                        morContacts.confirmButton.setEnabled(false);
                        morContacts.numberInput.setText("");
                        ContactStore contactStore = morContacts.prefsStore;
                        contactStore.openWritable();
                        // After a delete, the operator names and the matching list are refreshed
                        // for the same option that was deleted from.
                        switch (morContacts.selectedOption) {
                            case 1:
                                contactStore.loadOperatorNames(1);
                                MorContacts.loadFiam(morContacts);
                                morContacts.populateList(1, morContacts.contactListView);
                                break;
                            case 2:
                                contactStore.loadOperatorNames(2);
                                MorContacts.loadFmedi(morContacts);
                                morContacts.populateList(2, morContacts.contactListView);
                                break;
                            case 3:
                                contactStore.loadOperatorNames(3);
                                MorContacts.loadFinwi(morContacts);
                                morContacts.populateList(3, morContacts.contactListView);
                                break;
                            case 4:
                                contactStore.loadOperatorNames(4);
                                MorContacts.loadFfix(morContacts);
                                morContacts.populateList(4, morContacts.contactListView);
                                break;
                        }
                        break;
                    case 1:
                        ContactStore contactStore2 = morContacts.prefsStore;
                        contactStore2.openWritable();
                        OperatorCode operatorCode = new OperatorCode(1);
                        morContacts.consentInfo = operatorCode;
                        operatorCode.value = morContacts.selectedId;
                        OperatorCode operatorCode2 = morContacts.consentInfo;
                        // Only options 1 to 3 have operator tables; option 4 deletes nothing here.
                        switch (morContacts.selectedOption) {
                            case 1:
                                // The cast to String means selectedId must be a String or this
                                // throws ClassCastException.
                                contactStore2.pendingCount = contactStore2.db.delete("Operiam", "ID = " + ((String) operatorCode2.value), null);
                                break;
                            case 2:
                                contactStore2.pendingCount = contactStore2.db.delete("Opermedi", "ID = " + ((String) operatorCode2.value), null);
                                break;
                            case 3:
                                contactStore2.pendingCount = contactStore2.db.delete("Operinwi", "ID = " + ((String) operatorCode2.value), null);
                                break;
                        }
                        int i2 = contactStore2.pendingCount;
                        morContacts.resetSelection(morContacts.selectedOption);
                        ((Dialog) this.target).dismiss();
                        morContacts.nameField.setText("");
                        morContacts.numberField.setText("");
                        morContacts.operatorField.setText("");
                        morContacts.noteField.setText("");
                        morContacts.checkBox.setChecked(false);
                        morContacts.deleteButton.setEnabled(false);
                        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                        morContacts.labelName.setTextColor(-1);
                        morContacts.labelNumber.setTextColor(-1);
                        morContacts.labelOperator.setTextColor(-1);
                        morContacts.labelNote.setTextColor(-1);
                        // & -17 clears bit 0x10, Paint.STRIKE_THRU_TEXT_FLAG, removing any
                        // strike-through from the label.
                        morContacts.labelName.setPaintFlags(morContacts.labelName.getPaintFlags() & -17);
                        morContacts.labelNumber.setPaintFlags(morContacts.labelNumber.getPaintFlags() & -17);
                        morContacts.labelOperator.setPaintFlags(morContacts.labelOperator.getPaintFlags() & -17);
                        morContacts.labelNote.setPaintFlags(morContacts.labelNote.getPaintFlags() & -17);
                        // Fields are re-enabled so a new entry can be typed after the delete.
                        morContacts.nameField.setEnabled(true);
                        morContacts.numberField.setEnabled(true);
                        morContacts.operatorField.setEnabled(true);
                        morContacts.noteField.setEnabled(true);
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
