/*
 * Shows a loaded consent form, but only when the stored "consent_status" preference equals 2. The
 * form's web view is placed in a full-screen, transparent dialog that cannot be cancelled, and the
 * ConsentChecker is registered as the dismissed listener so it runs after the form closes. If the
 * form was already shown or the window is null, the error is logged and the checker runs at once
 * instead.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.Valrolio.morcontacts.MorContacts;

import o2.FormError;

public final class ConsentFormCallback implements i3.OnConsentFormLoadSuccessListener {
    public final MorContacts activity;

    public ConsentFormCallback(MorContacts activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(o2.ConsentForm form) {
        MorContacts context = this.activity;
        // Any other value, including the default 0 when the key is absent, leaves the form unshown
        // and skips the consent check.
        if (context.consentInformation.store.preferences.getInt("consent_status", 0) != 2) {
            return;
        }
        ConsentChecker consentCheck = new ConsentChecker(this);
        // This check comes before any form state changes, so a call on the wrong thread throws
        // without marking the form as shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormError error;
        // The atomic flag lets show succeed only once per form; a second call gets error code 3
        // instead.
        if (!form.showCalled.compareAndSet(false, true)) {
            error = new FormError("ConsentForm#show can only be invoked once.", 3);
        } else {
            o2.FormActivityCallbacks lifecycleCallbacks = new o2.FormActivityCallbacks(form, context);
            form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            form.activityCallbacks.set(lifecycleCallbacks);
            form.messageHandler.activity = context;
            Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.webView);
            // Not cancelable, so the back key does not close the dialog.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // The form fills the screen over a transparent background.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The listener is set before show so the checker is in place for any dismissal.
                form.dismissedListener.set(consentCheck);
                dialog.show();
                form.dialog = dialog;
                form.webView.sendMessage("UMP_messagePresented", "");
                return;
            }
            error = new FormError("Activity with null windows is passed in.", 3);
        }
        error.log();
        consentCheck.checkConsent();
    }
}
