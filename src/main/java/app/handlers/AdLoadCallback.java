package app.handlers;

import android.util.Log;

import java.util.Date;

/**
 * Records ad load results in the manager and clears its loading flag so that a later load can
 * start.
 */
public final class AdLoadCallback extends o2.w_2 {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }


    @Override
    public final void w(o1.j_2 error) {
        manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + error.c);
    }

    @Override
    public final void y(Object loadedAd) {
        l2.f_2 appOpenAd = (l2.f_2) loadedAd;
        manager.ad = appOpenAd;
        manager.loading = false;
        // This timestamp drives the four-hour freshness check in AdManager.
        manager.loadedAt = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }
}
