package o2;

/**
 * Stand-in for a consent form's page: its base address and its HTML.
 */
public final class FormPage {
    public final String baseUrl;
    public final String html;

    public FormPage(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
