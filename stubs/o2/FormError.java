package o2;

import android.util.Log;

/**
 * Stand-in for the consent library's error: a message and a code; log reports it.
 */
public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError log() {
        Log.w("Consent", code + ": " + message);
        return this;
    }
}
