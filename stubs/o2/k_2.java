package o2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent form loader: b holds the page of the form that the last request found
 * needed, a gives a fresh form builder.
 */
public final class k_2 {
    public final e0_2 a;
    public final AtomicReference<l> b = new AtomicReference<>();

    public k_2(d_2 component) {
        a = () -> new androidx.activity.result.c_2(component);
    }
}
