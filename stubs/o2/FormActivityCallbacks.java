/*
 * Only the watched activity's destruction acts: it closes the form's dialog, without unregistering
 * these callbacks or telling the dismissal listener.
 */
package o2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for a shown form's watch on its activity: the form closes with the activity.
 */
public final class FormActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentForm form;
    public final Activity activity;

    public FormActivityCallbacks(ConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity && form.dialog != null) {
            form.dialog.dismiss();
            form.dialog = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
