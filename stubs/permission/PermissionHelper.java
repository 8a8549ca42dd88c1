package permission;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for androidx core's permission helpers: Android itself checks and requests.
 */
public final class PermissionHelper {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
