package f;

/**
 * Stand-in for the ads SDK's request builder.
 */
public final class a {
    public a(int kind) {
    }
}
