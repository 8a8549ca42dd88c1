package f;

/**
 * Stand-in for the ads SDK's request builder.
 */
public final class a {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }
}
