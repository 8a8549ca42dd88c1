package q1;

import android.app.Activity;

/**
 * Stand-in for the ads SDK's background load of an app-open ad.
 */
public final class a implements Runnable {
    public final Activity activity;
    public final o1.e_2 request;
    public final o2.w_2 callback;

    public a(Activity activity, o1.e_2 request, o2.w_2 callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new l2.j_2(activity, null, request.a, 1, callback).a();
    }
}
