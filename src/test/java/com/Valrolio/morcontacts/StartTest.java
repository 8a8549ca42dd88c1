/*
 * Robolectric tests of how MorContacts starts and reads the phone's contacts: a later start that
 * shows the saved list, the first-run import, the READ_CONTACTS request with code 1 and its
 * rationale dialog, and an update that rereads contacts added after the import. A test either
 * seeds shared preferences and a ContactStore before AppHost.launch() or begins from
 * AppHost.startImported(). groupNames reloads mainList with one list index and reads its names, so
 * mainList shows that list until it is reloaded again.
 */
package com.Valrolio.morcontacts;

import static com.Valrolio.morcontacts.AppHost.idle;
import static com.Valrolio.morcontacts.AppHost.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import app.handlers.ContactRecord;
import app.handlers.ContactStore;
import app.handlers.FilterDatabase;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void laterStartShowsTheSavedList() throws Exception {
        AppHost.setUp();
        Application app = RuntimeEnvironment.getApplication();
        // frstrn false marks the first run as done, so no import starts; selop 2 matches the list
        // the contact is inserted into below.
        app.getSharedPreferences("com.Valrolio.morcontacts", 0).edit().putBoolean("frstrn", false).putInt("selop", 2).commit();
        ContactStore store = new ContactStore(app);
        // The store is opened writable before the insert.
        store.openWritable();
        store.insertContact(new ContactRecord("Youssef Tazi", "0612345678", String.valueOf(R.drawable.medimin)), 2);
        MorContacts main = (MorContacts) AppHost.launch();
        assertEquals(Arrays.asList("Youssef Tazi"), names(main.mainList));
        // A later start shows no progress dialog, leaves the prefixes button enabled and the phone
        // input at "...".
        assertNull(main.progressDialog);
        assertTrue(main.prefixesButton.isEnabled());
        assertEquals("...", main.phoneNumberInput.getText().toString());
    }

    @Test
    public void firstRunImportFilesTheContactsOnce() throws Exception {
        MorContacts main = AppHost.startImported();
        assertFalse(main.prefs.getBoolean("frstrn", true));
        assertTrue(main.progressTextG.getText().toString().endsWith("OK"));
        // +212 became 0, the contact without a number is left out, and the two names that clean to
        // "Ali Ben S" give one row.
        assertEquals(Arrays.asList("Karim Alaoui", "Salma Bennani", "Youssef Tazi", "Omar Idrissi", "Cabinet Amrani", "Service Client", "Ali Ben S"), names(main.mainList));
        assertEquals("0610112233", ((HashMap) main.mainList.getItemAtPosition(1)).get("Phone:"));
        // Ali Ben S is in lists 1 and 3, so one merged row can be filed in more than one list
        // while list 0 shows it once.
        assertEquals(Arrays.asList("Karim Alaoui", "Salma Bennani", "Ali Ben S"), groupNames(main, 1));
        assertEquals(Arrays.asList("Youssef Tazi"), groupNames(main, 2));
        assertEquals(Arrays.asList("Omar Idrissi", "Ali Ben S"), groupNames(main, 3));
        assertEquals(Arrays.asList("Cabinet Amrani"), groupNames(main, 4));

        // A second start neither imports nor seeds again.
        MorContacts again = (MorContacts) AppHost.launch();
        assertNull(again.progressDialog);
        // Still 7 rows, so the second launch added no duplicates.
        assertEquals(7, again.mainList.getCount());
        FilterDatabase filters = new FilterDatabase(again);
        // 43 names under operator 1, the same count the prefix editor lists on its Iam tab.
        assertEquals(43, filters.queryNames(1).length);
        assertEquals(5, again.contactStore.loadOperatorNames(2).size());
    }

    @Test
    public void importWaitsForTheContactsPermission() throws Exception {
        AppHost.setUp();
        AppHost.addContact("Karim Alaoui", "0661234567");
        MorContacts main = (MorContacts) AppHost.launch();
        // Without the permission the launch only asks with code 1 and shows no progress dialog.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(main.progressDialog);

        main.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_CONTACTS }, new int[] { PackageManager.PERMISSION_DENIED });
        assertNull(main.progressDialog);
        // A denied result starts nothing: no dialog and an empty list.
        assertEquals(0, main.mainList.getCount());

        // Here the shadow grant comes together with a granted result; the denied call above had
        // neither.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_CONTACTS }, new int[] { PackageManager.PERMISSION_GRANTED });
        assertTrue(main.progressDialog.isShowing());
        // The prefixes button stays disabled while the import runs.
        assertFalse(main.prefixesButton.isEnabled());
        // The import's timer ticks in real time: stopped here, it can't close this dialog during a later test.
        main.progressTimer.cancel();
    }

    @Test
    public void rationaleDialogAsksAgainWhenDismissed() throws Exception {
        AppHost.setUp();
        // With a rationale wanted, the launch shows an alert dialog instead of asking right away.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        MorContacts main = (MorContacts) AppHost.launch();
        assertNull(shadowOf(main).getLastRequestedPermission());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.dismiss();
        // Runs the main looper so the work queued by the dismissal runs, which then asks with code
        // 1.
        idle();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void updateRereadsThePhonesContacts() throws Exception {
        MorContacts main = AppHost.startImported();
        AppHost.addContact("Nadia Fassi", "0644556677");
        AppHost.addContact("Cousin Madrid", "+34 611 22 33 44");
        main.findViewById(R.id.Button01).performClick();
        assertTrue(main.updateDialog.isShowing());
        // The update's timer ticks in real time, first after 2 s.
        long end = SystemClock.uptimeMillis() + 10000;
        while (main.updateDialog.isShowing()) {
            assertTrue(SystemClock.uptimeMillis() < end);
            Thread.sleep(100);
            // Each round runs what the timer posted to the main looper, which is what closes the
            // dialog.
            idle();
        }
        assertTrue(names(main.mainList).contains("Nadia Fassi"));
        // Nadia Fassi's 0644 number is filed in list 2 after Youssef Tazi.
        assertEquals(Arrays.asList("Youssef Tazi", "Nadia Fassi"), groupNames(main, 2));
        // A number that matches no prefix joins list 5 on the pass that first reads it.
        assertEquals(Arrays.asList("Service Client", "Cousin Madrid"), groupNames(main, 5));
    }

    /**
     * Leaves mainList showing the given list, so a later names(main.mainList) reads that list.
     */
    static java.util.List<String> groupNames(MorContacts main, int list) {
        main.loadMainList(list, main.mainList);
        return names(main.mainList);
    }
}
