package o2;

import android.app.Activity;

/**
 * Stand-in for a form page's message handler: a is the activity showing the form; the message
 * UMP_dismiss closes it.
 */
public final class p_2 {
    public final j_2 form;
    public Activity a;

    public p_2(j_2 form) {
        this.form = form;
    }

    public void a(String message, String payload) {
        if ("UMP_dismiss".equals(message)) {
            form.c();
        }
    }
}
