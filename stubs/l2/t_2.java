package l2;

/**
 * Stand-in for one of the ads SDK's flags; it is off here.
 */
public final class t_2 {
    public static final t_2 d = new t_2();

    public Object c() {
        return Boolean.FALSE;
    }
}
