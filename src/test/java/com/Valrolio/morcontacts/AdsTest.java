/*
 * Checks ads and consent on a start after the first run. laterStart writes the preferences that
 * skip the import and set the stored consent status, starts the activity and drains the main
 * looper so that work posted during start-up has run. The tests then read the banner's size, the
 * app-open ad held by the application's AdManager across a background and foreground round, and
 * the consent form, which is shown as a dialog whose content is a WebView.
 */
package com.Valrolio.morcontacts;

import static com.Valrolio.morcontacts.AppHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ads.OpenAdHandle;
import app.handlers.AdManager;
import app.handlers.AdShowCallback;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Setting frstrn to false skips the first-run import dialog. consent_status is the stored
     * status this class varies: 1 starts with no form and 2 starts with one.
     */
    static ActivityController<MorContacts> laterStart(int consentStatus) throws Exception {
        AppHost.setUp();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.Valrolio.morcontacts", 0).edit().putBoolean("frstrn", false).putInt("consent_status", consentStatus).commit();
        ActivityController<MorContacts> controller = Robolectric.buildActivity(MorContacts.class).setup();
        idle();
        return controller;
    }

    /**
     * Finds the consent form among the shown dialogs by its content view's first child being a
     * WebView. Returns null when no showing dialog has one, which is how the test asserts that no
     * form appeared.
     */
    static Dialog consentDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(android.R.id.content) != null
                    && ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof WebView) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void bannerTakesItsComputedSizeInItsContainer() throws Exception {
        ActivityController<MorContacts> controller = laterStart(0);
        MorContacts main = controller.get();
        assertEquals(main.bannerView, main.adContainer.getChildAt(0));
        // 320 dp wide, so 320 / 320 * 50 dp high.
        assertEquals(320, main.bannerView.adSize.width);
        assertEquals(50, main.bannerView.adSize.height);
        // Runs the activity through pause, resume, stop and destroy with the banner still attached
        // to its container.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void appOpenAdLoadsFirstAndShowsOnTheNextForeground() throws Exception {
        ActivityController<MorContacts> controller = laterStart(0);
        AdManager manager = ((MorCle) RuntimeEnvironment.getApplication()).appOpenAdManager;
        // The first ad is loaded during start-up, and its content callback stays null until the ad
        // is shown.
        OpenAdHandle first = manager.ad;
        assertNotNull(first);
        assertFalse(manager.loading);
        assertNull(first.callbackBinder.contentCallback);

        // A round through the background and back to the foreground shows the held ad, which sets
        // its content callback. Afterwards the manager is not showing and already holds a
        // different, newly loaded ad.
        controller.pause().stop();
        controller.start();
        assertTrue(first.callbackBinder.contentCallback instanceof AdShowCallback);
        assertFalse(manager.showing);
        assertNotNull(manager.ad);
        assertNotSame(first, manager.ad);
    }

    @Test
    public void consentFormShowsOnlyWhenConsentIsNeeded() throws Exception {
        // Both starts run in the same application, so the second laterStart overwrites the stored
        // status before that activity starts.
        laterStart(1);
        assertNull(consentDialog());

        ActivityController<MorContacts> controller = laterStart(2);
        Dialog form = consentDialog();
        assertNotNull(form);
        // Dismissed, the form makes the app load the next one, whose page load times out.
        WebView page = (WebView) ((FrameLayout) form.findViewById(android.R.id.content)).getChildAt(0);
        // Passing the dismiss URL to the page's WebViewClient is how the form reports that it was
        // dismissed.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "consent://UMP_dismiss");
        idle();
        assertFalse(form.isShowing());
        // Ten seconds of looper time lets the next form's load timeout fire. Its error, code 4
        // with its message, is then the first entry logged under the Consent tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Consent form error 4: Web view timed out.", ShadowLog.getLogsForTag("Consent").get(0).msg);
    }
}
