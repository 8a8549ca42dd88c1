package o2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for a form's web client: a loaded page completes the form's load, and a consent:// link
 * is a message from the page.
 */
public final class m_2 extends WebViewClient {
    public final n_2 webView;

    public m_2(n_2 webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.messages.form.b();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("consent://")) {
            webView.a(url.substring("consent://".length()), "");
            return true;
        }
        return false;
    }
}
