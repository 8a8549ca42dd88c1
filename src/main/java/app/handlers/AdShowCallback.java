package app.handlers;

import android.app.Activity;
import android.util.Log;

import errors.ErrorRecord;

/**
 * Full-screen ad callbacks; both dismissal and show failure clear the ad and load a new one.
 */
public final class AdShowCallback extends o2.FullScreenAdCallback {
    public final AdManager manager;
    public final g.OnShowAdCompleteListener callbackOwner;
    public final Activity activity;

    public AdShowCallback(AdManager manager, g.OnShowAdCompleteListener callbackOwner, Activity activity) {
        super(0);
        this.manager = manager;
        this.callbackOwner = callbackOwner;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        manager.ad = null;
        manager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        // Loads the next ad straight away so that one is ready for the next show.
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ErrorRecord adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        manager.ad = null;
        manager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.message);
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
