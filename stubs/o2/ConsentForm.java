package o2;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a consent form: its page, web view, dialog, the listeners of its load and of its
 * dismissal.
 */
public final class ConsentForm {
    public final Application application;
    public final FormMessageHandler messageHandler = new FormMessageHandler(this);
    public final FormPage page;
    public final FormPresenter presenter = new FormPresenter(() -> messageHandler, new ScriptBridgeFactory());
    public Dialog dialog;
    public FormWebView webView;
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public final AtomicReference<FormLoadListeners> loadListeners = new AtomicReference<>();
    public final AtomicReference<i3.OnConsentFormDismissedListener> dismissedListener = new AtomicReference<>();
    public final AtomicReference<FormActivityCallbacks> activityCallbacks = new AtomicReference<>();

    public ConsentForm(Application application, FormPage page) {
        this.application = application;
        this.page = page;
    }

    /** The page has loaded: the form goes to the load listener. */
    public void onPageLoaded() {
        FormLoadListeners listeners = loadListeners.getAndSet(null);
        if (listeners != null) {
            listeners.onSuccess.onConsentFormLoadSuccess(this);
        }
    }

    /** The load failed or timed out: the error goes to the failure listener. */
    public void onLoadFailed(FormError error) {
        FormLoadListeners listeners = loadListeners.getAndSet(null);
        if (listeners != null) {
            listeners.onFailure.onConsentFailure(error);
        }
    }

    /** Closes the form and tells the dismissal listener. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormActivityCallbacks callbacks = activityCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        i3.OnConsentFormDismissedListener listener = dismissedListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsent();
        }
    }
}
