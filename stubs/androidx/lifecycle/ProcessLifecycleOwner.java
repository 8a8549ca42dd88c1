package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for lifecycle's process owner: it counts the started activities and tells its observers
 * ON_START when the first one starts.
 */
public final class ProcessLifecycleOwner {
    static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    final Registry registry = new Registry();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public Registry getLifecycle() {
        return registry;
    }

    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        final List<LifecycleEventObserver> observers = new ArrayList<>();
        Application application;
        int started;

        /** Adds an observer; the first one hooks the registry to the running application. */
        public void addObserver(LifecycleObserver observer) {
            Application app = ActivityThread.currentApplication();
            if (app != application) {
                observers.clear();
                started = 0;
                application = app;
                app.registerActivityLifecycleCallbacks(this);
            }
            observers.add(Lifecycling.lifecycleEventObserver(observer));
        }

        void dispatch(Lifecycle.Event event) {
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(null, event);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only ON_START is ever sent, always with a null source; the library's process owner
            // also sends ON_RESUME, ON_PAUSE and ON_STOP, and passes itself as the source.
            if (++started == 1) {
                dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
