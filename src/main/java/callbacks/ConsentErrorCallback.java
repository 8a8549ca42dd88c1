package callbacks;

import android.util.Log;

import o2.i0_2;

/**
 * Receives a failed consent request or form load and logs it.
 */
public final class ConsentErrorCallback implements i3.d_2 {
    @Override
    public void a(i0_2 error) {
        Log.w("Consent", "Consent form error " + error.code + ": " + error.message);
    }
}
