package o2;

/**
 * Stand-in for a consent form's page: a is its base address, b its HTML.
 */
public final class l {
    public final String a;
    public final String b;

    public l(String baseUrl, String html) {
        this.a = baseUrl;
        this.b = html;
    }
}
