/*
 * An initialization-complete listener with no behavior of its own; the constructor ignores kind.
 */
package app.handlers;

public final class NoopCallback implements t1.OnInitializationCompleteListener {
    public NoopCallback(int kind) {}
}
