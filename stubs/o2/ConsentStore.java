package o2;

import android.content.SharedPreferences;

/**
 * Stand-in for the consent library's store: b is the app's preferences, which hold consent_status.
 */
public final class ConsentStore {
    public final SharedPreferences b;

    public ConsentStore(SharedPreferences preferences) {
        this.b = preferences;
    }
}
