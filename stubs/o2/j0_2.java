package o2;

import android.content.Context;

/**
 * Stand-in for the consent information: a is its store, b the settings of its requests.
 */
public final class j0_2 {
    public final ConsentStore a;
    public final b1.k_2 b = new b1.k_2();

    public j0_2(Context context) {
        a = new ConsentStore(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }
}
