package k1;

import android.app.Activity;

import o2.d_2;
import o2.e0_2;
import o2.j0_2;
import o2.j_2;
import o2.k_2;
import o2.l;
import o2.o_2;

/**
 * Stand-in for a consent information request: it reads consent_status from the app's preferences,
 * and when that is 2 (consent needed) it keeps the form's page and hands a form to the listener.
 */
public final class n_2 implements Runnable {
    public final Activity activity;
    public final i3.c_2 onForm;
    public final i3.d_2 onError;

    public n_2(b1.k_2 settings, Activity activity, i3.a parameters, i3.c_2 onForm, i3.d_2 onError) {
        this.activity = activity;
        this.onForm = onForm;
        this.onError = onError;
    }

    @Override
    public void run() {
        d_2 component = d_2.a(activity);
        if (((j0_2) component.h.d()).a.b.getInt("consent_status", 0) != 2) {
            return;
        }
        l page = new l("https://consent.example.com/", "<html><body><p>Consent</p><a href=\"consent://UMP_dismiss\">OK</a></body></html>");
        ((k_2) component.e.d()).b.set(page);
        j_2 form = (j_2) ((e0_2) new h.p2_2(component, page).e).d();
        o_2 presenter = (o_2) form.e;
        form.g = new o2.n_2((o2.p_2) presenter.d.d(), o2.z_2.a, ((o2.r_2) presenter.e).d());
        form.g.setWebViewClient(new o2.m_2(form.g));
        form.g.loadDataWithBaseURL(page.a, page.b, "text/html", "UTF-8", null);
        onForm.a(form);
    }
}
