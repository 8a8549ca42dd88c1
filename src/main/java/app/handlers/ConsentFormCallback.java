package app.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import com.Valrolio.morcontacts.MorContacts;

import o2.i0_2;

/**
 * When a consent form is loaded, shows it only if the stored consent_status is 2.
 */
public final class ConsentFormCallback implements i3.c_2 {
    public final MorContacts activity;

    public ConsentFormCallback(MorContacts activity) {
        this.activity = activity;
    }

    @Override
    public final void a(o2.j_2 form) {
        MorContacts context = this.activity;
        if (context.adStateOwner.a.b.getInt("consent_status", 0) != 2) {
            return;
        }
        ConsentChecker consentCheck = new ConsentChecker(this);
        // The form may only be shown from the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        i0_2 error;
        // The compareAndSet makes show a one-shot call; a second call reports an error instead.
        if (!form.h.compareAndSet(false, true)) {
            error = new i0_2("ConsentForm#show can only be invoked once.", 3);
        } else {
            o2.h_2 lifecycleCallbacks = new o2.h_2(form, context);
            form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            form.k.set(lifecycleCallbacks);
            form.b.a = context;
            Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.g);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the form fills the screen over a transparent background.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                form.j.set(consentCheck);
                dialog.show();
                form.f = dialog;
                form.g.a("UMP_messagePresented", "");
                return;
            }
            error = new i0_2("Activity with null windows is passed in.", 3);
        }
        // Every failure path reports the error and still runs the consent check.
        error.a();
        consentCheck.checkConsent();
    }
}
