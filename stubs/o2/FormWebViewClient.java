package o2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for a form's web client: a loaded page completes the form's load, and a consent:// link
 * is a message from the page.
 */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.messages.form.onPageLoaded();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("consent://")) {
            webView.sendMessage(url.substring("consent://".length()), "");
            return true;
        }
        return false;
    }
}
