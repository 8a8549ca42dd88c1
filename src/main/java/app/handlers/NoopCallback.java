package app.handlers;

/**
 * Callback with no behaviour; kind is ignored.
 */
public final class NoopCallback implements t1.b_2 {
    public NoopCallback(int kind) {}
}
