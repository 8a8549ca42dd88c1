package o2;

import android.app.Activity;

/**
 * Stand-in for a form page's message handler: activity is the one showing the form; the message
 * UMP_dismiss closes it.
 */
public final class FormMessageHandler {
    public final ConsentForm form;
    public Activity activity;

    public FormMessageHandler(ConsentForm form) {
        this.form = form;
    }

    public void handle(String message, String payload) {
        if ("UMP_dismiss".equals(message)) {
            form.dismiss();
        }
    }
}
