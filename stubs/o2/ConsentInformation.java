package o2;

import android.content.Context;

/**
 * Stand-in for the consent information: its store and the settings of its requests.
 */
public final class ConsentInformation {
    public final ConsentStore store;
    public final b1.RequestSettings settings = new b1.RequestSettings();

    public ConsentInformation(Context context) {
        store = new ConsentStore(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }
}
