/*
 * If the stored consent_status is 2, caches a fixed page, gives the form a web view loading it and
 * passes the form to onForm; otherwise returns silently, never calling onError.
 */
package k1;

import android.app.Activity;

import o2.ConsentComponent;
import o2.ConsentForm;
import o2.ConsentFormLoader;
import o2.ConsentInformation;
import o2.FormPage;
import o2.FormPresenter;

/**
 * Stand-in for a consent information request: it reads consent_status from the app's preferences,
 * and when that is 2 (consent needed) it keeps the form's page and hands a form to the listener.
 */
public final class ConsentInfoRequest implements Runnable {
    public final Activity activity;
    public final i3.OnConsentFormLoadSuccessListener onForm;
    public final i3.OnConsentFailureListener onError;

    public ConsentInfoRequest(b1.RequestSettings settings, Activity activity, i3.ConsentRequestParameters parameters, i3.OnConsentFormLoadSuccessListener onForm, i3.OnConsentFailureListener onError) {
        this.activity = activity;
        this.onForm = onForm;
        this.onError = onError;
    }

    @Override
    public void run() {
        ConsentComponent component = ConsentComponent.get(activity);
        if (((ConsentInformation) component.information.get()).store.preferences.getInt("consent_status", 0) != 2) {
            return;
        }
        FormPage page = new FormPage("https://consent.example.com/", "<html><body><p>Consent</p><a href=\"consent://UMP_dismiss\">OK</a></body></html>");
        ((ConsentFormLoader) component.formLoader.get()).cachedPage.set(page);
        ConsentForm form = (ConsentForm) new h.ConsentFormFactory(component, page).forms.get();
        FormPresenter presenter = form.presenter;
        form.webView = new o2.FormWebView((o2.FormMessageHandler) presenter.messageHandler.get(), o2.MainThread.HANDLER, presenter.bridgeFactory.create());
        form.webView.setWebViewClient(new o2.FormWebViewClient(form.webView));
        form.webView.loadDataWithBaseURL(page.baseUrl, page.html, "text/html", "UTF-8", null);
        onForm.onConsentFormLoadSuccess(form);
    }
}
