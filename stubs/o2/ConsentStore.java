package o2;

import android.content.SharedPreferences;

/**
 * Stand-in for the consent library's store: the app's preferences, which hold consent_status.
 */
public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
