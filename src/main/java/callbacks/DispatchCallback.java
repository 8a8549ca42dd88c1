package callbacks;

/**
 * Handed to the app-open ad's show as its completion listener; the app needs nothing back from it.
 */
public final class DispatchCallback implements g.OnShowAdCompleteListener {
    public final int kind;
    public final Object target;

    /**
     * Stores kind and target as given, with no check on either.
     */
    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
