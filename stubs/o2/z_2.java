package o2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent library's main-thread handler.
 */
public final class z_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
