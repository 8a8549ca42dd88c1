package l2;

/**
 * Stand-in for one of the ads SDK's flags; it is off here.
 */
public final class BackgroundLoadSwitch {
    public static final BackgroundLoadSwitch INSTANCE = new BackgroundLoadSwitch();

    public Object value() {
        return Boolean.FALSE;
    }
}
