/*
 * Requests one runtime permission when its dialog is dismissed, chosen by mode. Mode 0 asks to
 * read contacts with request code 1, mode 1 asks to write external storage with code 2, and any
 * other mode asks to make phone calls with code 0. That request code is what the activity's result
 * callback receives.
 */
package app.handlers;

import android.content.DialogInterface;

import com.Valrolio.morcontacts.MorContacts;

public final class PermissionRequestListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MorContacts activity;

    public PermissionRequestListener(MorContacts morContacts, int mode) {
        this.mode = mode;
        this.activity = morContacts;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1);
                return;
            case 1:
                activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                return;
            default:
                activity.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 0);
                return;
        }
    }
}
