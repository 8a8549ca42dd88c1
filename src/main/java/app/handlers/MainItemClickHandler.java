/*
 * Handles item clicks on three lists of the MorContacts screen, with kind choosing the list. Kind
 * 0 takes a contact row map, shows its name, and either puts its phone into the number field or
 * enables the operations button. Kind 1 takes a filter row, looks up its ID in the filter database
 * and switches the filter buttons to edit mode. Any other kind loads the clicked operation's
 * settings from the contact store into the code, plus and amount fields. contacts.selectedOption
 * picks the table or type in every path.
 */
package app.handlers;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.Valrolio.morcontacts.MorContacts;
import com.Valrolio.morcontacts.R;

import java.util.HashMap;

public final class MainItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MorContacts contacts;

    public MainItemClickHandler(MorContacts contacts, int kind) {
        this.kind = kind;
        this.contacts = contacts;
    }


    @Override
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        switch (this.kind) {
            case 0:
                // With warnings on and option 1, 2 or 3, the same long toast is queued twice, so
                // the message stays on screen for about two toast durations.
                if (contacts.warningEnabled) {
                    int selectedType = contacts.selectedOption;
                    if (selectedType == 1 || selectedType == 2 || selectedType == 3) {
                        for (int toastIndex = 0; toastIndex < 2; toastIndex++) {
                            Toast.makeText(MorContacts.instance, contacts.toastSelectOption, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Rows are HashMaps read through the keys "Name:" and "Phone:".
                contacts.filterMap = (HashMap) contacts.mainList.getItemAtPosition(position);
                contacts.selectedNameText.setText((CharSequence) contacts.filterMap.get("Name:"));
                // The call button starts disabled and the number field shows sendToText; only the
                // direct-phone path below replaces both.
                contacts.callButton.setEnabled(false);
                contacts.copyButton.setFocusable(true);
                contacts.phoneNumberInput.setText(contacts.sendToText);
                contacts.selectedPhone = (String) contacts.filterMap.get("Phone:");
                int listType = contacts.selectedOption;
                // Option 0 or above 3 fills in the phone directly and enables the call button;
                // types 1-3 enable the operations button instead.
                if (listType == 0 || listType > 3) {
                    contacts.phoneNumberInput.setText(contacts.selectedPhone);
                    contacts.operationsButton.setEnabled(false);
                    contacts.callButton.setEnabled(true);
                    contacts.callButton.setBackgroundResource(R.drawable.ptnxset);
                    return;
                }
                // Negative options also land here, and in this path the number field keeps
                // sendToText.
                contacts.operationsButton.setEnabled(true);
                return;
            case 1:
                contacts.filterMap = (HashMap) contacts.filterList.getItemAtPosition(position);
                FilterDatabase db = contacts.filterDatabase;
                // findFilter reads through the shared database field, which loadList and
                // queryNames close, so it is reopened writable first.
                db.openWritable();
                // The row's "Name:" text is the LIKE pattern and selectedOption picks the table;
                // value is the ID column of the matching row.
                contacts.selectedFilterId = db.findFilter((String) contacts.filterMap.get("Name:"), contacts.selectedOption).value;
                contacts.selectedFilter = (String) contacts.filterMap.get("Name:");
                contacts.filterHintText.setText((CharSequence) contacts.filterMap.get("Name:"));
                contacts.filterInput.setText((CharSequence) contacts.filterMap.get("Name:"));
                // With an existing filter chosen, delete and fix are enabled while add and the
                // text input are locked, so the shown name cannot be edited.
                contacts.deleteFilterButton.setEnabled(true);
                contacts.fixFiltersButton.setEnabled(true);
                contacts.addFilterButton.setEnabled(false);
                contacts.filterInput.setEnabled(false);
                return;
            default:
                // The operation is whatever the row's toString returns, and it serves as the
                // lookup key below.
                contacts.selectedOperation = contacts.operationList.getItemAtPosition(position).toString();
                ContactStore store = contacts.contactStore;
                store.openWritable();
                // Every field below comes from findOperatorCode with the same name and
                // selectedOption; mont and reqNumb go through Boolean.valueOf, and id, codeValue
                // and plus go through String.valueOf.
                contacts.selectedOperationId = String.valueOf(store.findOperatorCode(contacts.selectedOperation, contacts.selectedOption).id);
                contacts.amountFlag = Boolean.valueOf(store.findOperatorCode(contacts.selectedOperation, contacts.selectedOption).mont);
                contacts.numberFlag = Boolean.valueOf(store.findOperatorCode(contacts.selectedOperation, contacts.selectedOption).reqNumb);
                contacts.codeValue = String.valueOf(store.findOperatorCode(contacts.selectedOperation, contacts.selectedOption).codeValue);
                contacts.plusValue = String.valueOf(store.findOperatorCode(contacts.selectedOperation, contacts.selectedOption).plus);
                if (contacts.numberFlag) {
                    contacts.reqNumbCheck.setChecked(true);
                } else {
                    contacts.reqNumbCheck.setChecked(false);
                }
                contacts.operationLabel.setText("- " + contacts.selectedOperation + " -");
                contacts.opCodeField.setText(contacts.selectedOperation);
                // The amount label is always reset to white without strike-through, which removes
                // any earlier greying.
                contacts.amountLabel.setPaintFlags(contacts.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                contacts.amountLabel.setTextColor(Color.WHITE);
                contacts.applyButton.setEnabled(true);
                contacts.deleteOperationButton.setEnabled(true);
                // The literal "Rien" marks an empty code: the label is greyed and struck through,
                // and the field is cleared and disabled; any other value is shown and editable.
                // Strike-through is added with | and removed with & ~ so the other paint flags are
                // kept.
                if (contacts.codeValue.equals("Rien")) {
                    contacts.codeLabel.setTextColor(Color.GRAY);
                    contacts.codeValueField.setEnabled(false);
                    contacts.codeLabel.setPaintFlags(contacts.codeLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.codeValueField.setText("");
                } else {
                    contacts.codeLabel.setTextColor(Color.WHITE);
                    contacts.codeValueField.setEnabled(true);
                    contacts.codeLabel.setPaintFlags(contacts.codeLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.codeValueField.setText(contacts.codeValue);
                }
                // The plus field follows the same "Rien" rule as the code field.
                if (contacts.plusValue.equals("Rien")) {
                    contacts.plusField.setText("");
                    contacts.plusLabel.setPaintFlags(contacts.plusLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.plusLabel.setTextColor(Color.GRAY);
                    contacts.plusField.setEnabled(false);
                } else {
                    contacts.plusField.setText(contacts.plusValue);
                    contacts.plusLabel.setPaintFlags(contacts.plusLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.plusLabel.setTextColor(Color.WHITE);
                    contacts.plusField.setEnabled(true);
                }
                // When amountFlag is set, the amount check and field are enabled; otherwise the
                // field is cleared and disabled and the check is greyed and struck through.
                if (contacts.amountFlag) {
                    contacts.amountCheck.setChecked(true);
                    contacts.amountField.setEnabled(true);
                    contacts.amountCheck.setTextColor(Color.WHITE);
                    contacts.amountCheck.setPaintFlags(contacts.amountCheck.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    contacts.amountCheck.setChecked(false);
                    contacts.amountField.setEnabled(false);
                    contacts.amountField.setText("");
                    contacts.amountCheck.setTextColor(Color.GRAY);
                    contacts.amountCheck.setPaintFlags(contacts.amountCheck.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Input types are reset on each click: plain text for the operation, code and plus
                // fields, and numbers only for the amount.
                contacts.opCodeField.setInputType(InputType.TYPE_CLASS_TEXT);
                contacts.codeValueField.setInputType(InputType.TYPE_CLASS_TEXT);
                contacts.plusField.setInputType(InputType.TYPE_CLASS_TEXT);
                contacts.amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
                return;
        }
    }
}
