package l2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag set-up; APP_OPEN_BACKGROUND_LOAD names the flag for loading in
 * the background.
 */
public final class AdFlags {
    public static final Object APP_OPEN_BACKGROUND_LOAD = "app_open_background_load";

    public static void initialize(Context context) {
    }
}
