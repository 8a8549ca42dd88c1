package app.handlers;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.Valrolio.morcontacts.MorContacts;
import com.Valrolio.morcontacts.R;

import java.util.HashMap;

/**
 * Item click handler; kind 0 is the contact list, 1 the filter list, and any other kind the
 * operator list.
 */
public final class ItemClickHandler2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MorContacts contacts;

    public ItemClickHandler2(MorContacts contacts, int kind) {
        this.kind = kind;
        this.contacts = contacts;
    }


    @Override
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        switch (this.kind) {
            case 0:
                // The warning toast is shown twice in a row for list types 1-3 to make it stay on
                // screen longer.
                if (contacts.warningEnabled) {
                    int selectedType = contacts.selectedOption;
                    if (selectedType == 1 || selectedType == 2 || selectedType == 3) {
                        for (int toastIndex = 0; toastIndex < 2; toastIndex++) {
                            Toast.makeText(MorContacts.instance, contacts.warningText, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                contacts.filterMap = (HashMap) contacts.contactList.getItemAtPosition(position);
                contacts.contactNameText.setText((CharSequence) contacts.filterMap.get("Name:"));
                contacts.applyButton.setEnabled(false);
                contacts.removeButton.setFocusable(true);
                contacts.phoneText.setText(contacts.phoneHint);
                contacts.selectedPhone = (String) contacts.filterMap.get("Phone:");
                int listType = contacts.selectedOption;
                // Option 0 or above 3 fills in the phone directly and allows apply; types 1-3
                // enable filtering instead.
                if (listType == 0 || listType > 3) {
                    contacts.phoneText.setText(contacts.selectedPhone);
                    contacts.filterButton.setEnabled(false);
                    contacts.applyButton.setEnabled(true);
                    contacts.applyButton.setBackgroundResource(R.drawable.ptnxset);
                    return;
                }
                contacts.filterButton.setEnabled(true);
                return;
            case 1:
                contacts.filterMap = (HashMap) contacts.filterList.getItemAtPosition(position);
                FilterDatabase db = contacts.contactsLoader;
                // findFilter needs an open database, so it is opened first.
                db.openWritable();
                // A filter that cannot be found makes findFilter return null, which throws here.
                contacts.filterId = db.findFilter((String) contacts.filterMap.get("Name:"), contacts.selectedOption).value;
                contacts.filterName = (String) contacts.filterMap.get("Name:");
                contacts.filterNameText.setText((CharSequence) contacts.filterMap.get("Name:"));
                contacts.filterInput.setText((CharSequence) contacts.filterMap.get("Name:"));
                contacts.deleteFilterButton.setEnabled(true);
                contacts.editFilterButton.setEnabled(true);
                contacts.addFilterButton.setEnabled(false);
                contacts.filterInput.setEnabled(false);
                return;
            default:
                contacts.operatorName = contacts.operatorList.getItemAtPosition(position).toString();
                ContactStore store = contacts.prefsStore;
                store.openWritable();
                // Each field below runs a separate findOperatorCode lookup for the same operator.
                contacts.operatorCode = String.valueOf((String) store.findOperatorCode(contacts.operatorName, contacts.selectedOption).code);
                contacts.numberOptionEnabled = Boolean.valueOf((String) store.findOperatorCode(contacts.operatorName, contacts.selectedOption).numberOption);
                contacts.mainOptionEnabled = Boolean.valueOf((String) store.findOperatorCode(contacts.operatorName, contacts.selectedOption).mainOption);
                contacts.firstOption = String.valueOf((String) store.findOperatorCode(contacts.operatorName, contacts.selectedOption).firstOption);
                contacts.secondOption = String.valueOf((String) store.findOperatorCode(contacts.operatorName, contacts.selectedOption).secondOption);
                if (contacts.mainOptionEnabled) {
                    contacts.mainOptionCheck.setChecked(true);
                } else {
                    contacts.mainOptionCheck.setChecked(false);
                }
                contacts.operatorTitle.setText("- " + contacts.operatorName + " -");
                contacts.operatorNameInput.setText(contacts.operatorName);
                contacts.operatorNameLabel.setPaintFlags(contacts.operatorNameLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                contacts.operatorNameLabel.setTextColor(Color.WHITE);
                contacts.saveOperatorButton.setEnabled(true);
                contacts.deleteOperatorButton.setEnabled(true);
                // The value "Rien" marks an option as absent: the label is struck through and
                // greyed out, and its input is disabled and emptied.
                if (contacts.firstOption.equals("Rien")) {
                    contacts.firstOptionLabel.setTextColor(Color.GRAY);
                    contacts.firstOptionInput.setEnabled(false);
                    contacts.firstOptionLabel.setPaintFlags(contacts.firstOptionLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.firstOptionInput.setText("");
                } else {
                    contacts.firstOptionLabel.setTextColor(Color.WHITE);
                    contacts.firstOptionInput.setEnabled(true);
                    contacts.firstOptionLabel.setPaintFlags(contacts.firstOptionLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.firstOptionInput.setText(contacts.firstOption);
                }
                if (contacts.secondOption.equals("Rien")) {
                    contacts.secondOptionInput.setText("");
                    contacts.secondOptionLabel.setPaintFlags(contacts.secondOptionLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.secondOptionLabel.setTextColor(Color.GRAY);
                    contacts.secondOptionInput.setEnabled(false);
                } else {
                    contacts.secondOptionInput.setText(contacts.secondOption);
                    contacts.secondOptionLabel.setPaintFlags(contacts.secondOptionLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    contacts.secondOptionLabel.setTextColor(Color.WHITE);
                    contacts.secondOptionInput.setEnabled(true);
                }
                if (contacts.numberOptionEnabled) {
                    contacts.numberOptionCheck.setChecked(true);
                    contacts.numberOptionInput.setEnabled(true);
                    contacts.numberOptionCheck.setTextColor(Color.WHITE);
                    contacts.numberOptionCheck.setPaintFlags(contacts.numberOptionCheck.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    contacts.numberOptionCheck.setChecked(false);
                    contacts.numberOptionInput.setEnabled(false);
                    contacts.numberOptionCheck.setTextColor(Color.GRAY);
                    contacts.numberOptionCheck.setPaintFlags(contacts.numberOptionCheck.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Input type 1 is plain text and 2 is number.
                contacts.operatorNameInput.setInputType(1);
                contacts.firstOptionInput.setInputType(1);
                contacts.secondOptionInput.setInputType(1);
                contacts.numberOptionInput.setInputType(2);
                return;
        }
    }
}
