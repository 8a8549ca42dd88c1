package o2;

import errors.ErrorRecord;

/**
 * Stand-in for the ads SDK's callbacks: a load ends in onAdLoaded or onAdFailedToLoad; a show
 * reports onAdShowedFullScreenContent, then onAdDismissedFullScreenContent or
 * onAdFailedToShowFullScreenContent.
 */
public abstract class FullScreenAdCallback {
    public FullScreenAdCallback() {
    }

    public FullScreenAdCallback(int kind) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToLoad(ErrorRecord error) {
    }

    public void onAdFailedToShowFullScreenContent(ErrorRecord error) {
    }

    public void onAdLoaded(Object loaded) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
