/*
 * Holds one app-open ad and its state, and starts a load only when no load is running and no fresh
 * ad is held. AdLoadCallback fills in ad, loading and loadedAt when the load ends, and
 * AdShowCallback clears ad and showing and calls loadAd again once the ad closes or fails to show.
 */
package app.handlers;

import android.app.Activity;

import java.util.Date;

import ads.OpenAdHandle;
import l2.BackgroundExecutor;

public final class AdManager {
    public OpenAdHandle ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadedAt = 0;

    /**
     * The test is strict: an ad loaded 14,399,999 ms ago is fresh, but one loaded exactly
     * 14,400,000 ms ago is not.
     */
    public final boolean isAdFresh() {
        if (ad == null) return false;
        // A loaded ad counts as usable for four hours.
        return (new Date().getTime() - loadedAt) < (4 * 60 * 60) * 1000;
    }

    public final void loadAd(Activity activity) {
        // Returning while a load is running stops duplicate requests, and returning on a fresh ad
        // keeps an ad that is still usable.
        if (loading || isAdFresh()) return;
        loading = true;
        f.AdRequestBuilder adRequestBuilder = new f.AdRequestBuilder(13);
        o1.AdRequest request = new o1.AdRequest(adRequestBuilder);
        AdLoadCallback callback = new AdLoadCallback(this);
        if (activity == null) throw new NullPointerException("Context cannot be null.");
        i2.Helpers.checkMainThread();
        l2.AdFlags.initialize(activity);
        // When both values are true, the request goes to the background executor; otherwise the
        // loader is built and its load() is called on this thread.
        if ((Boolean) l2.BackgroundLoadSwitch.INSTANCE.value() && (Boolean) u1.FlagStore.INSTANCE.get(l2.AdFlags.APP_OPEN_BACKGROUND_LOAD)) {
            BackgroundExecutor.EXECUTOR.execute(new q1.BackgroundAdLoad(activity, request, callback));
        } else {
            new l2.AppOpenAdLoader(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.builder, 1, callback).load();
        }
    }
}
