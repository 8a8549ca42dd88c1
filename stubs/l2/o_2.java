package l2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag set-up; g names the flag for loading in the background.
 */
public final class o_2 {
    public static final Object g = "app_open_background_load";

    public static void a(Context context) {
    }
}
