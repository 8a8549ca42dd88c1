package ads;

import android.util.Log;

/**
 * Stand-in for the ads SDK's error report: it logs the error.
 */
public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.w("Ads", "Remote call failed", error);
    }
}
