package o2;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a consent form: its page (d), web view (g), dialog (f), the listeners of its load
 * (i) and of its dismissal (j).
 */
public final class j_2 {
    public final Application a;
    public final p_2 b = new p_2(this);
    public final l d;
    public final Object e = new o_2(() -> b, new r_2());
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final AtomicReference<i3.b_2> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Application application, l page) {
        this.a = application;
        this.d = page;
    }

    /** The page has loaded: the form goes to the load listener. */
    public void b() {
        i_2 listeners = i.getAndSet(null);
        if (listeners != null) {
            listeners.a.a(this);
        }
    }

    /** The load failed or timed out: the error goes to the failure listener. */
    public void a(i0_2 error) {
        i_2 listeners = i.getAndSet(null);
        if (listeners != null) {
            listeners.b.a(error);
        }
    }

    /** Closes the form and tells the dismissal listener. */
    public void c() {
        if (f != null) {
            f.dismiss();
            f = null;
        }
        h_2 callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
        i3.b_2 listener = j.getAndSet(null);
        if (listener != null) {
            listener.checkConsent();
        }
    }
}
