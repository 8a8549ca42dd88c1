package o2;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the consent library's component, one per application: information gives the
 * consent information (ConsentInformation) and formLoader the form loader (ConsentFormLoader).
 */
public final class ConsentComponent {
    static ConsentComponent current;
    public final Application app;
    public final PartProvider information;
    public final PartProvider formLoader;

    ConsentComponent(Application app) {
        this.app = app;
        ConsentInformation information = new ConsentInformation(app);
        ConsentFormLoader loader = new ConsentFormLoader(this);
        this.information = () -> information;
        formLoader = () -> loader;
    }

    public static synchronized ConsentComponent get(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (current == null || current.app != app) {
            current = new ConsentComponent(app);
        }
        return current;
    }
}
