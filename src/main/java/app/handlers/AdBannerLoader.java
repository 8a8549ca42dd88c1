/*
 * Sets up and loads the banner for the activity, or hides its reveal panel, depending on mode.
 * Mode 0 replaces bannerView with a new instance on each run. It makes the banner the container's
 * only child, derives a size in dp from the container width and screen height, and starts a load.
 * Both branches read and write the activity's fields directly, so they must run on the thread that
 * owns its views.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.Valrolio.morcontacts.MorContacts;

import adclient.ClientRegistry;
import adclient.ClientUtil;
import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import common.Holder;

/**
 * Mode 0 builds and loads the banner; any other mode hides the reveal panel when the search panel
 * is hidden.
 */
public final class AdBannerLoader implements Runnable {
    public final int mode;
    public final MorContacts contacts;

    public AdBannerLoader(MorContacts contacts, int mode) {
        this.mode = mode;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                contacts.bannerView = new BannerView(contacts);
                contacts.bannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                // Clearing the container first keeps exactly one banner in it when this task runs
                // again.
                contacts.adContainer.removeAllViews();
                contacts.adContainer.addView(contacts.bannerView);
                Display defaultDisplay = contacts.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(outMetrics);
                float density = outMetrics.density;
                float width = contacts.adContainer.getWidth();
                // Uses the screen width when the container has not been laid out yet. For example,
                // width 0 with 1080 pixels at density 2.625 gives 411 dp after truncation.
                int adWidthDp = (int) ((width == 0.0f ? (float) outMetrics.widthPixels : width) / density);
                BannerSize adSize = BannerSize.STANDARD;
                ClientUtil clientUtil = ClientRegistry.util;
                // Falls back to the activity itself when no application context is available.
                Context context = contacts.getApplicationContext() != null ? contacts.getApplicationContext() : contacts;
                Resources resources = context.getResources();

                // screen height in dp, or -1 when it cannot be read
                int screenHeightDp;
                if (resources == null) {
                    screenHeightDp = -1;
                } else {
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    if (displayMetrics == null) {
                        screenHeightDp = -1;
                    } else {
                        if (resources.getConfiguration() != null) {
                            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else screenHeightDp = -1;
                    }
                }

                // An unreadable screen height gives the INVALID size instead of a computed one.
                if (screenHeightDp == -1) {
                    adSize = BannerSize.INVALID;
                } else {
                    // The height cap is 15% of screen height, never above 90. For example, 891 dp
                    // gives min(90, 134), which is 90.
                    int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
                    int height;
                    int bandHeight;
                    // The bands are: above 655 dp scales a 728x90 shape, 633 to 655 is fixed at
                    // 81, 527 to 632 scales 468x60, 433 to 526 is fixed at 68, and anything
                    // narrower scales 320x50.
                    if (adWidthDp > 655) {
                        bandHeight = Math.round(adWidthDp / 728.0f * 90.0f);
                    } else if (adWidthDp > 632) {
                        bandHeight = 81;
                    } else if (adWidthDp > 526) {
                        bandHeight = Math.round(adWidthDp / 468.0f * 60.0f);
                    } else if (adWidthDp > 432) {
                        bandHeight = 68;
                    } else {
                        bandHeight = Math.round(adWidthDp / 320.0f * 50.0f);
                    }
                    // The result is clamped between 50 and the cap. For example, 411 dp gives
                    // round(411 / 320 * 50) = 64, which stays 64, so the size is 411x64.
                    height = Math.max(Math.min(bandHeight, maxHeight), 50);
                    adSize = new BannerSize(adWidthDp, height);
                }
                // adaptive is set on whichever size was chosen, INVALID included.
                adSize.adaptive = true;
                contacts.bannerView.setAdSize(adSize);
                Holder holder = new Holder(13);
                BannerRequest request = new BannerRequest(holder);
                contacts.bannerView.load(request);
                return;
            default:
                // revealPending stops this from running twice.
                if (!contacts.revealPending && contacts.searchPanel.getVisibility() == View.INVISIBLE) {
                    contacts.revealPanel.setVisibility(View.INVISIBLE);
                    contacts.revealPending = true;
                }
                return;
        }
    }
}
