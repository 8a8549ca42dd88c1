/*
 * Watches two text fields, chosen by mode, and does all its work in onTextChanged. Mode 0 serves
 * the filter input: it switches the input to numeric when the filter list is empty and copies the
 * text into newFilter. Other modes serve the search input. There each change reloads the four
 * prefix name lists, shows an operator image when the whole query equals a stored prefix, and then
 * filters or restores the main list according to searchMode.
 */
package app.handlers;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.Valrolio.morcontacts.MorContacts;
import com.Valrolio.morcontacts.R;

import java.util.Arrays;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final MorContacts contacts;

    public SearchTextWatcher(MorContacts contacts, int mode) {
        this.mode = mode;
        this.contacts = contacts;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // An empty filter list forces numeric input; once the list has entries, the input
                // type is left as it is.
                if (contacts.filterList.getAdapter().getCount() == 0) {
                    contacts.filterInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (!s.equals("")) {
                    contacts.newFilter = contacts.filterInput.getText().toString();
                    return;
                }
                return;
            default:
                String searchText = contacts.searchInput.getText().toString();
                // A new FilterDatabase is created and opened on every change, and all four lists
                // are fetched again, so prefixes added elsewhere are matched at once.
                contacts.prefixDatabase = new FilterDatabase(MorContacts.instance);
                contacts.prefixDatabase.openWritable();
                contacts.iamPrefixes = contacts.prefixDatabase.queryNames(1);
                contacts.medPrefixes = contacts.prefixDatabase.queryNames(2);
                contacts.inwiPrefixes = contacts.prefixDatabase.queryNames(3);
                contacts.fixPrefixes = contacts.prefixDatabase.queryNames(4);
                // Matching is exact and checked in the order of the four lists, so a query found
                // in several lists shows the first list's image. A query found in none hides the
                // image layout and clears the image with resource 0.
                if (Arrays.asList(contacts.iamPrefixes).contains(searchText)) {
                    contacts.imageLayout.setVisibility(View.VISIBLE);
                    contacts.contactImageView.setImageResource(R.drawable.iammin);
                } else if (Arrays.asList(contacts.medPrefixes).contains(searchText)) {
                    contacts.imageLayout.setVisibility(View.VISIBLE);
                    contacts.contactImageView.setImageResource(R.drawable.medimin);
                } else if (Arrays.asList(contacts.inwiPrefixes).contains(searchText)) {
                    contacts.imageLayout.setVisibility(View.VISIBLE);
                    contacts.contactImageView.setImageResource(R.drawable.inwimin);
                } else if (!Arrays.asList(contacts.fixPrefixes).contains(searchText)) {
                    contacts.imageLayout.setVisibility(View.INVISIBLE);
                    contacts.contactImageView.setImageResource(0);
                } else {
                    contacts.imageLayout.setVisibility(View.VISIBLE);
                    contacts.contactImageView.setImageResource(R.drawable.fixmini);
                }
                // searchMode picks the search variant; an empty query shows the full list again
                switch (contacts.searchMode) {
                    case 0:
                        // searchMode 0 and 1 differ only in the last argument passed to
                        // populateFilterList; any other searchMode leaves the list untouched.
                        if (searchText.length() != 0) {
                            MorContacts.populateFilterList(contacts, contacts.mainList, contacts.selectedOption, searchText, 0);
                            return;
                        } else {
                            contacts.loadMainList(contacts.selectedOption, contacts.mainList);
                            return;
                        }
                    case 1:
                        if (searchText.length() != 0) {
                            MorContacts.populateFilterList(contacts, contacts.mainList, contacts.selectedOption, searchText, 1);
                            return;
                        } else {
                            contacts.loadMainList(contacts.selectedOption, contacts.mainList);
                            return;
                        }
                    default:
                        return;
                }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
