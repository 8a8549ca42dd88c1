package u1;

/**
 * Stand-in for the ads SDK's flag store; every flag is off here.
 */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public Object get(Object flag) {
        return Boolean.FALSE;
    }
}
