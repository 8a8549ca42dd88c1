package d;

import android.content.SharedPreferences;

import com.Valrolio.morcontacts.MorContacts;

import app.handlers.PeriodicTask;

/**
 * Work posted to the main thread: kind 8 is the update tick, kind 9 one step of the first-run
 * import, kind 13 the timeout of a consent form's load.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a PeriodicTask for 8 and 9, and an o2.ConsentForm for any other
     * kind. Otherwise run throws ClassCastException.
     */
    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                update((PeriodicTask) target);
                return;
            case 9:
                importStep(((PeriodicTask) target).contacts);
                return;
            default:
                ((o2.ConsentForm) target).onLoadFailed(new o2.FormError("Web view timed out.", 4));
        }
    }

    // Re-reads the phone's contacts: new ones join lists 0 and 5, and lists 1 to 4 are rebuilt.
    // A tick that was already queued when the first one ran finds reloadRequested false.
    static void update(PeriodicTask task) {
        MorContacts activity = task.contacts;
        // The task is cancelled before the flag check, so no further ticks run whether or not a
        // reload is pending.
        task.cancel();
        if (!activity.reloadRequested) {
            return;
        }
        activity.reloadRequested = false;
        MorContacts.loadAllContacts(activity);
        activity.contactStore.openWritable();
        // Tables 1 to 4 are each cleared just before their loader refills them. The all-contacts
        // load above clears nothing.
        activity.contactStore.clearTable(1);
        MorContacts.loadIamContacts(activity);
        activity.contactStore.clearTable(2);
        MorContacts.loadMedContacts(activity);
        activity.contactStore.clearTable(3);
        MorContacts.loadInwiContacts(activity);
        activity.contactStore.clearTable(4);
        MorContacts.loadFixContacts(activity);
        activity.updateDialog.dismiss();
        activity.loadMainList(activity.selectedOption, activity.mainList);
    }

    // One step a tick, each marked done in its text view of the progress dialog; the last one ends
    // the first run and shows list 0.
    static void importStep(MorContacts activity) {
        // progressStep is read and then increased, so each tick runs the next case. Values past 7
        // match no case and do nothing.
        switch (activity.progressStep++) {
            case 0:
                activity.filterDatabase.openWritable();
                for (int kind = 1; kind <= 4; kind++) {
                    activity.filterDatabase.seedFilters(kind);
                }
                activity.progressTextA.append(" OK");
                return;
            case 1:
                activity.contactStore.openWritable();
                for (int kind = 1; kind <= 3; kind++) {
                    activity.contactStore.seedOperators(kind);
                }
                activity.progressTextB.append(" OK");
                return;
            case 2:
                MorContacts.loadAllContacts(activity);
                activity.progressTextC.append(" OK");
                return;
            case 3:
                MorContacts.loadIamContacts(activity);
                activity.progressTextD.append(" OK");
                return;
            case 4:
                MorContacts.loadMedContacts(activity);
                activity.progressTextE.append(" OK");
                return;
            case 5:
                MorContacts.loadInwiContacts(activity);
                activity.progressTextF.append(" OK");
                return;
            case 6:
                MorContacts.loadFixContacts(activity);
                activity.progressTextG.append(" OK");
                return;
            case 7:
                SharedPreferences.Editor editor = activity.prefs.edit();
                // Setting the flag to false marks the first run as done, so a later start skips
                // the import (AdsTest relies on this).
                editor.putBoolean("frstrn", false);
                editor.commit();
                // The dialog is dismissed only at this last step, so its isShowing state tells
                // callers whether the import has finished.
                activity.progressTask.cancel();
                activity.progressDialog.dismiss();
                activity.loadMainList(0, activity.mainList);
                return;
        }
    }
}
