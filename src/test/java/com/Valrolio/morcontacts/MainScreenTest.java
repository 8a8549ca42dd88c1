/*
 * Exercises the main screen after the first-run import of the host's test phone book: the six
 * lists, search by name and by number, the reveal panel's five-second timer, picking a contact,
 * copying and calling its number, and back. Each test starts a fresh imported activity through
 * AppHost.startImported, so the sizes asserted here follow from those nine contacts and the seeded
 * prefixes. Delayed hides are driven by advancing the main looper's clock instead of waiting.
 */
package com.Valrolio.morcontacts;

import static com.Valrolio.morcontacts.AppHost.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void tabsShowTheirListAndSaveTheChoice() throws Exception {
        MorContacts main = AppHost.startImported();
        // The three arrays line up by index: button id, the list number it selects, and that
        // list's row count. For example, the second button selects list 0, which shows 7 rows.
        int[] tabs = { R.id.Button05, R.id.Button040, R.id.Button06, R.id.Button03, R.id.Button020, R.id.button20 };
        int[] lists = { 4, 0, 5, 1, 2, 3 };
        int[] sizes = { 1, 7, 1, 3, 1, 2 };
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(lists[i], main.selectedOption);
            assertEquals(sizes[i], main.mainList.getCount());
            assertEquals(lists[i], main.prefs.getInt("selop", -1));
            // Switching lists clears the pick: call is disabled and the number box returns to the
            // "..." placeholder.
            assertFalse(main.callButton.isEnabled());
            assertEquals("...", main.phoneNumberInput.getText().toString());
        }
        // The last choice is stored under selop, so a new launch opens on list 2 with its single
        // contact.
        main.findViewById(R.id.Button020).performClick();
        assertEquals(Arrays.asList("Youssef Tazi"), names(((MorContacts) AppHost.launch()).mainList));
    }

    @Test
    public void searchFiltersByNameOrNumberAndClosing() throws Exception {
        MorContacts main = AppHost.startImported();
        main.findViewById(R.id.button3).performClick();
        assertEquals(View.VISIBLE, main.searchPanel.getVisibility());
        // The panel revealed while search is open stays; it hides 5 s after search closes.
        main.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, main.revealPanel.getVisibility());
        // A name prefix matches whatever its case.
        main.searchInput.setText("S");
        assertEquals(Arrays.asList("Salma Bennani", "Service Client"), names(main.mainList));
        main.searchInput.setText("sa");
        assertEquals(Arrays.asList("Salma Bennani"), names(main.mainList));
        // While matching by name, the operator image stays hidden.
        assertEquals(View.INVISIBLE, main.imageLayout.getVisibility());
        main.searchInput.setText("");
        // Empty text brings back all 7 rows of list 0.
        assertEquals(7, main.mainList.getCount());

        // The second search button switches matching from names to number prefixes.
        main.findViewById(R.id.button2).performClick();
        main.searchInput.setText("0612");
        assertEquals(Arrays.asList("Youssef Tazi"), names(main.mainList));
        // A stored prefix shows its operator's image.
        assertEquals(View.VISIBLE, main.imageLayout.getVisibility());
        assertEquals(R.drawable.medimin, shadowOf(main.contactImageView.getDrawable()).getCreatedFromResId());

        // Closing search hides its panel, empties the input and restores the full list.
        main.findViewById(R.id.button4).performClick();
        assertEquals(View.INVISIBLE, main.searchPanel.getVisibility());
        assertEquals("", main.searchInput.getText().toString());
        assertEquals(7, main.mainList.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, main.revealPanel.getVisibility());
    }

    @Test
    public void revealPanelHidesAgainFiveSecondsLater() throws Exception {
        MorContacts main = AppHost.startImported();
        assertEquals(View.INVISIBLE, main.revealPanel.getVisibility());
        main.findViewById(R.id.button1).performClick();
        assertEquals(View.VISIBLE, main.revealPanel.getVisibility());
        // The hide runs five seconds after the click: at four seconds the panel is still shown,
        // and one more second hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, main.revealPanel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, main.revealPanel.getVisibility());
    }

    @Test
    public void pickShowsTheContactAndEnablesCallOrOperations() throws Exception {
        MorContacts main = AppHost.startImported();
        // In list 0, a pick puts the contact's number into the number box with its spaces removed,
        // so "0661 23 45 67" becomes 0661234567. Call is enabled and operations is not.
        shadowOf(main.mainList).performItemClick(0);
        assertEquals("Karim Alaoui", main.selectedNameText.getText().toString());
        assertEquals("0661234567", main.phoneNumberInput.getText().toString());
        assertTrue(main.callButton.isEnabled());
        int enabledColor = main.callButton.getCurrentTextColor();
        assertFalse(main.operationsButton.isEnabled());

        // In list 1 the reverse holds. A pick disables call and changes its text colour, enables
        // operations and toasts a prompt to choose an operation, while the number box keeps its
        // placeholder.
        main.findViewById(R.id.Button03).performClick();
        shadowOf(main.mainList).performItemClick(1);
        assertEquals("Salma Bennani", main.selectedNameText.getText().toString());
        assertEquals("...", main.phoneNumberInput.getText().toString());
        assertFalse(main.callButton.isEnabled());
        assertNotEquals(enabledColor, main.callButton.getCurrentTextColor());
        assertTrue(main.operationsButton.isEnabled());
        assertEquals(main.toastSelectOption, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyPutsThePickedNumberOnTheClipboard() throws Exception {
        MorContacts main = AppHost.startImported();
        // With nothing picked, copy only toasts a prompt to select a number.
        main.findViewById(R.id.Button02).performClick();
        assertEquals(main.selectNumberText, ShadowToast.getTextOfLatestToast());

        shadowOf(main.mainList).performItemClick(2);
        main.findViewById(R.id.Button02).performClick();
        assertEquals(main.clipboardText, ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // After picking row 2, the clipboard holds that contact's number without spaces.
        assertEquals("0612345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void callAsksForThePermissionThenDials() throws Exception {
        MorContacts main = AppHost.startImported();
        shadowOf(main.mainList).performItemClick(0);
        // Without CALL_PHONE, call requests it with request code 0. The grant then arrives through
        // onRequestPermissionsResult, which places the call to the picked number and resets the
        // pick.
        main.callButton.performClick();
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(0, new String[] { Manifest.permission.CALL_PHONE }, new int[] { PackageManager.PERMISSION_GRANTED });
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0661234567", call.getData().toString());
        assertEquals("", main.selectedPhone);
        assertEquals("...", main.phoneNumberInput.getText().toString());
        assertFalse(main.callButton.isEnabled());
    }

    @Test
    public void backSendsTheAppToTheBackground() throws Exception {
        MorContacts main = AppHost.startImported();
        // Back moves the task to the background rather than finishing the activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
