package f;

/**
 * Stand-in for the ads SDK's request builder.
 */
public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
