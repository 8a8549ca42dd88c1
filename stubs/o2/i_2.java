package o2;

/**
 * Stand-in for the pair of listeners of a form's load.
 */
public final class i_2 {
    public final i3.c_2 a;
    public final i3.d_2 b;

    public i_2(i3.c_2 onLoaded, i3.d_2 onFailed) {
        this.a = onLoaded;
        this.b = onFailed;
    }
}
