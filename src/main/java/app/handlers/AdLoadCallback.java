/*
 * Receives the outcome of a load started by AdManager.loadAd and writes it back into that manager:
 * success stores the ad handle and its load time, and both outcomes clear the loading flag.
 */
package app.handlers;

import android.util.Log;

import java.util.Date;

import ads.OpenAdHandle;
import errors.ErrorRecord;

public final class AdLoadCallback extends o2.FullScreenAdCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }


    @Override
    public final void onAdFailedToLoad(ErrorRecord error) {
        // Clearing the flag lets a later loadAd call start a new request.
        manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + error.message);
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        manager.ad = (OpenAdHandle) loadedAd;
        manager.loading = false;
        // Epoch milliseconds, the base from which isAdFresh measures the ad's age.
        manager.loadedAt = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }
}
