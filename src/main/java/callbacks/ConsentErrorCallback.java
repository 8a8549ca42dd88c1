package callbacks;

import android.util.Log;

import o2.FormError;

/**
 * Receives a failed consent request or form load and logs it.
 */
public final class ConsentErrorCallback implements i3.OnConsentFailureListener {
    @Override
    public void onConsentFailure(FormError error) {
        // The failure is only logged, as its code and then its message, under the tag "Consent".
        Log.w("Consent", "Consent form error " + error.code + ": " + error.message);
    }
}
