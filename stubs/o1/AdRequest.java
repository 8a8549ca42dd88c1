package o1;

/**
 * Stand-in for the ads SDK's ad request; builder is what the loader is handed.
 */
public final class AdRequest {
    public final Object builder;

    public AdRequest(f.AdRequestBuilder builder) {
        this.builder = builder;
    }
}
