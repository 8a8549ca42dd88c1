package androidx.activity.result;

/**
 * Stand-in for the consent library's form builder: e is the component, f the page to show.
 */
public final class c_2 {
    public final Object e;
    public o2.l f;

    public c_2(o2.d_2 component) {
        this.e = component;
    }
}
