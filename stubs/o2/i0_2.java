package o2;

import android.util.Log;

/**
 * Stand-in for the consent library's error: a message and a code; a reports it.
 */
public final class i0_2 {
    public final String message;
    public final int code;

    public i0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public i0_2 a() {
        Log.w("Consent", code + ": " + message);
        return this;
    }
}
