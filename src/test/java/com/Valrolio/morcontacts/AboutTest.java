/*
 * Drives the about dialog of an imported main screen: opening it, the version label and the toast
 * its click shows, the pressed and released background of the share row and the chooser it starts,
 * the three link buttons, and closing. Each started intent is read from the activity's shadow in
 * the order the clicks started them, so each getNextStartedActivity call has to follow the click
 * it checks.
 */
package com.Valrolio.morcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Builds one MotionEvent at the current uptime, at point (1, 1) with meta state 0, and
     * dispatches it, so the view's touch listener sees a real down or up rather than a click.
     */
    static void touch(android.view.View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void aboutShowsTheVersionSharesAndCloses() throws Exception {
        MorContacts main = AppHost.startImported();
        main.findViewById(R.id.Button010).performClick();
        assertTrue(main.aboutDialog.isShowing());
        assertEquals("V 1.0", main.versionLabel.getText().toString());
        main.versionLabel.performClick();
        assertEquals("AS OK", ShadowToast.getTextOfLatestToast());

        // Down switches the row to the pressed drawable. Up restores the normal one and only then
        // starts the share chooser, which is why the chooser is read after the up event.
        touch(main.tubeLayout, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.tubek, shadowOf(main.tubeLayout.getBackground()).getCreatedFromResId());
        touch(main.tubeLayout, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.tube, shadowOf(main.tubeLayout.getBackground()).getCreatedFromResId());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so the shared text is read from the
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.Valrolio.morcontacts", share.getStringExtra(Intent.EXTRA_TEXT));

        main.websiteButton.performClick();
        assertEquals(main.websiteUrl, shadowOf(main).getNextStartedActivity().getDataString());
        main.helpButton.performClick();
        assertEquals(main.helpUrl, shadowOf(main).getNextStartedActivity().getDataString());
        main.mailButton.performClick();
        // The mail button also starts a chooser; the mail intent's data holds the address as its
        // scheme-specific part.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());

        main.closeAboutButton.performClick();
        assertFalse(main.aboutDialog.isShowing());
    }
}
