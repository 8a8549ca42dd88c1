/*
 * Loads straight through AppOpenAdLoader, passing a null ad unit id.
 */
package q1;

import android.app.Activity;

/**
 * Stand-in for the ads SDK's background load of an app-open ad.
 */
public final class BackgroundAdLoad implements Runnable {
    public final Activity activity;
    public final o1.AdRequest request;
    public final o2.FullScreenAdCallback callback;

    public BackgroundAdLoad(Activity activity, o1.AdRequest request, o2.FullScreenAdCallback callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new l2.AppOpenAdLoader(activity, null, request.builder, 1, callback).load();
    }
}
