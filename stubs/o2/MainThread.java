package o2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent library's main-thread handler.
 */
public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
