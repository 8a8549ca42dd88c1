package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Valrolio.morcontacts.MorContacts;

/**
 * Mode picks the action: 0 closes the about dialog, 1 opens help, 2 and 3 open search with
 * searchMode 0 or 1, others close search.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final MorContacts contacts;

    public ControlClickListener(MorContacts contacts, int mode) {
        this.mode = mode;
        this.contacts = contacts;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                contacts.aboutDialog.dismiss();
                return;
            case 1:
                contacts.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.helpUrl)));
                return;
            case 2:
                contacts.searchPanel.setVisibility(View.VISIBLE);
                contacts.searchMode = 0;
                return;
            case 3:
                contacts.searchPanel.setVisibility(View.VISIBLE);
                contacts.searchMode = 1;
                return;
            default:
                contacts.searchInput.setText("");
                contacts.searchPanel.setVisibility(View.INVISIBLE);
                // Closing search schedules hideRevealTask 5 seconds later and restores the full
                // list.
                contacts.revealHandler.postDelayed(contacts.hideRevealTask, 5000L);
                contacts.loadMainList(contacts.selectedOption, contacts.mainList);
                return;
        }
    }
}
