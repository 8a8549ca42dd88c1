/*
 * On each run, posts a new MainThreadTask to one of the MorContacts handlers: kind 0 posts code 8
 * to timerHandler, and any other kind posts code 9 to delayHandler. The work then runs on that
 * handler's thread rather than on the timer's thread.
 */
package app.handlers;

import com.Valrolio.morcontacts.MorContacts;

import java.util.TimerTask;

public final class PeriodicTask extends TimerTask {
    public final int kind;
    public final MorContacts contacts;

    public PeriodicTask(MorContacts contacts, int kind) {
        this.kind = kind;
        this.contacts = contacts;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                contacts.timerHandler.post(new d.MainThreadTask(8, this));
                return;
            default:
                contacts.delayHandler.post(new d.MainThreadTask(9, this));
                return;
        }
    }
}
