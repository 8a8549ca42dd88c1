package o2;

/**
 * Stand-in for the maker of a form page's script bridge.
 */
public final class r_2 {
    public u1.j_2 d() {
        return new u1.j_2();
    }
}
