package l2;

import android.content.Context;

import ads.OpenAdHandle;

/**
 * Stand-in for the ads SDK's app-open ad loader: with no network, a requested ad is made here and
 * handed to the callback as loaded.
 */
public final class AppOpenAdLoader {
    public final o2.FullScreenAdCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, Object request, int orientation, o2.FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void load() {
        callback.onAdLoaded(new OpenAdHandle());
    }
}
