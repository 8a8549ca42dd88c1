package o2;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the consent library's component, one per application: h gives the consent
 * information (j0_2) and e the form loader (k_2).
 */
public final class d_2 {
    static d_2 current;
    public final Application app;
    public final e0_2 h;
    public final e0_2 e;

    d_2(Application app) {
        this.app = app;
        j0_2 information = new j0_2(app);
        k_2 loader = new k_2(this);
        h = () -> information;
        e = () -> loader;
    }

    public static synchronized d_2 a(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (current == null || current.app != app) {
            current = new d_2(app);
        }
        return current;
    }
}
