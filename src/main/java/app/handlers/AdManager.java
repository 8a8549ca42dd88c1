package app.handlers;

import android.app.Activity;

import java.util.Date;

import ads.OpenAdHandle;
import l2.z2_2;

/**
 * Keeps one app-open ad and its load state; loading stops two requests from overlapping.
 */
public final class AdManager {
    public OpenAdHandle ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadedAt = 0;

    public final boolean isAdFresh() {
        if (ad == null) return false;
        // A loaded ad counts as usable for four hours.
        return (new Date().getTime() - loadedAt) < (4 * 60 * 60) * 1000;
    }

    public final void loadAd(Activity activity) {
        // Skips the load when a request is already running or a usable ad is held.
        if (loading || isAdFresh()) return;
        loading = true;
        f.a adRequestBuilder = new f.a(13);
        o1.e_2 request = new o1.e_2(adRequestBuilder);
        AdLoadCallback callback = new AdLoadCallback(this);
        // The loading flag is already set at this point, so throwing here leaves it true and
        // blocks later loads.
        if (activity == null) throw new NullPointerException("Context cannot be null.");
        i2.a.h();
        l2.o_2.a(activity);
        if ((Boolean) l2.t_2.d.c() && ((Boolean) u1.m_2.d.c.a(l2.o_2.g)).booleanValue()) {
            z2_2.b.execute(new q1.a(activity, request, callback));
        } else {
            new l2.j_2(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.a, 1, callback).a();
        }
    }
}
