package i2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import g3.FieldLayout;

/**
 * Stand-in for the libraries' shared helpers that the app calls.
 */
public final class Helpers {
    /** Ads are loaded from the main thread only. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }

    public static void checkNotNull(Handler handler) {
        if (handler == null) {
            throw new NullPointerException("handler");
        }
    }

    /** Redraws a text field's end icon after its state changed. */
    public static void refreshEndIcon(FieldLayout layout, View icon, Object tint) {
        // The tint is not reapplied here, unlike Material's icon refresh.
        if (icon != null) {
            icon.refreshDrawableState();
        }
    }
}
