/*
 * Robolectric tests that drive the MorContacts activity's prefix editor through its views and
 * check the dialog, its list and toasts, and the main contact list. The editor covers asking for
 * the storage permission with request code 2, adding a prefix after three refused inputs,
 * switching to another operator's prefixes, and deleting a prefix after confirming. Each test
 * starts from AppHost.startImported(), so the counts it checks (29 rows under one tab, 43 under
 * the other) are those of that starting state. openEditor is the shared entry: it grants the
 * permission, picks a tab, then opens the editor.
 */
package com.Valrolio.morcontacts;

import static com.Valrolio.morcontacts.AppHost.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import app.handlers.PeriodicTask;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrefixEditorTest {
    /** Shows the list of the tab and opens its prefix editor, with the storage permission held. */
    static MorContacts openEditor(MorContacts main, int tab) {
        // Granting first makes the prefixes button open the dialog at once; without it
        // filterDialog stays null until a permission result arrives, and the isShowing check would
        // throw.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(tab).performClick();
        main.prefixesButton.performClick();
        assertTrue(main.filterDialog.isShowing());
        return main;
    }

    @Test
    public void editorAsksForTheStoragePermissionFirst() throws Exception {
        MorContacts main = AppHost.startImported();
        main.findViewById(R.id.Button020).performClick();
        main.prefixesButton.performClick();
        // Only the request is made at this point, and no dialog is built until
        // onRequestPermissionsResult is called with this same code 2.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(main.filterDialog);
        main.onRequestPermissionsResult(2, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
        assertTrue(main.filterDialog.isShowing());
        // Button020's tab opens the editor on its 29 prefixes, labelled with filterMediLabel.
        assertEquals(29, main.filterList.getCount());
        assertEquals(main.filterMediLabel, main.filterLabelText.getText().toString());
    }

    @Test
    public void addRefusesBadPrefixesAndFilesTheNewOnesContacts() throws Exception {
        MorContacts main = AppHost.startImported();
        // Added before the editor opens, so the add of 0711 below is what brings this contact into
        // the list.
        AppHost.addContact("Leila Chraibi", "0711 22 33 44");
        openEditor(main, R.id.Button020);
        main.newFilterButton.performClick();
        assertTrue(main.filterInput.isEnabled());
        // With an empty input the add is refused with reselectText; next a 3-digit "071" gives
        // tooShortText, then the existing "0612" gives alreadyExistsText.
        main.addFilterButton.performClick();
        assertEquals(main.reselectText, ShadowToast.getTextOfLatestToast());
        main.filterInput.setText("071");
        main.addFilterButton.performClick();
        assertEquals(main.tooShortText, ShadowToast.getTextOfLatestToast());
        main.filterInput.setText("0612");
        main.addFilterButton.performClick();
        assertEquals(main.alreadyExistsText, ShadowToast.getTextOfLatestToast());
        // Still 29 rows, so none of the three refused inputs was stored.
        assertEquals(29, main.filterList.getCount());

        main.filterInput.setText("0711");
        main.addFilterButton.performClick();
        assertEquals(main.prefAddedText, ShadowToast.getTextOfLatestToast());
        assertEquals(30, main.filterList.getCount());
        // The new prefix files the matching contact at once, after the contact already on this
        // tab.
        assertEquals(Arrays.asList("Youssef Tazi", "Leila Chraibi"), names(main.mainList));

        // Another operator's tab in the editor lists its own prefixes.
        main.iamFiltersButton.performClick();
        // The editor's Iam button sets selectedOption to 1 and lists 43 prefixes.
        assertEquals(1, main.selectedOption);
        assertEquals(43, main.filterList.getCount());
        assertEquals(main.filterIamLabel, main.filterLabelText.getText().toString());
    }

    @Test
    public void deleteAsksThenTheContactsLeaveTheList() throws Exception {
        MorContacts main = AppHost.startImported();
        openEditor(main, R.id.Button05);
        assertEquals(Arrays.asList("Cabinet Amrani"), names(main.mainList));
        // Delete stays disabled until a row of the list is picked.
        assertFalse(main.deleteFilterButton.isEnabled());
        shadowOf(main.filterList).performItemClick(0);
        assertTrue(main.deleteFilterButton.isEnabled());
        main.deleteFilterButton.performClick();
        // The confirm text is confirmPrefixText followed by the picked prefix, here "05", and "
        // ?".
        assertEquals(main.confirmPrefixText + "05 ?", main.confirmMessageText.getText().toString());
        main.cancelDialogButton.performClick();
        // Cancelling keeps the prefix: the list still holds its one row.
        assertEquals(1, main.filterList.getCount());

        main.deleteFilterButton.performClick();
        main.confirmDialogButton.performClick();
        assertEquals(0, main.filterList.getCount());
        assertEquals(0, main.mainList.getCount());
        // After the delete no row is picked, so delete is disabled again.
        assertFalse(main.deleteFilterButton.isEnabled());

        // With no fixed-line prefix left, an update files a new Inwi number under Inwi.
        AppHost.addContact("Nadia Fassi", "0600445566");
        main.findViewById(R.id.Button01).performClick();
        // One pass of the update is run directly, so this test does not wait on a real-time timer
        // as StartTest's update test does.
        new PeriodicTask(main, 0).run();
        // Runs the work the pass posted to the main looper before the list is reloaded.
        AppHost.idle();
        main.loadMainList(0, main.mainList);
        // Rows are HashMaps, and "img" holds the drawable id as a string.
        HashMap row = (HashMap) main.mainList.getItemAtPosition(names(main.mainList).indexOf("Nadia Fassi"));
        assertEquals(String.valueOf(R.drawable.inwimin), row.get("img"));
    }
}
