package l2;

import android.content.Context;

import ads.OpenAdHandle;

/**
 * Stand-in for the ads SDK's app-open ad loader: with no network, a requested ad is made here and
 * handed to the callback as loaded.
 */
public final class j_2 {
    public final o2.w_2 callback;

    public j_2(Context context, String adUnitId, Object request, int orientation, o2.w_2 callback) {
        this.callback = callback;
    }

    public void a() {
        callback.y(new OpenAdHandle());
    }
}
