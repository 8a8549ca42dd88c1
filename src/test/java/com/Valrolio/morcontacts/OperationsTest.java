/*
 * Tests the operations dialog, which lists the operation codes stored for the operator of the
 * current list and composes a number from the picked operation. openOperations selects a list,
 * picks its first contact and opens the dialog. operations reads the dialog's rows as text, and
 * pick clicks one by name, so later assertions read the fields that pick filled. Each test uses a
 * freshly imported main screen to check the seeded rows, composing and calling a code, and saving,
 * updating and deleting rows.
 */
package com.Valrolio.morcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    /** Shows list n, picks its first contact and opens the operations dialog. */
    static MorContacts openOperations(MorContacts main, int tab) {
        // Only lists whose picks enable operations instead of call can be used, and the assertions
        // stop the test early otherwise.
        main.findViewById(tab).performClick();
        shadowOf(main.mainList).performItemClick(0);
        assertTrue(main.operationsButton.isEnabled());
        assertFalse(main.callButton.isEnabled());
        main.operationsButton.performClick();
        assertTrue(main.operationDialog.isShowing());
        return main;
    }

    static List<String> operations(MorContacts main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < main.operationList.getCount(); i++) {
            names.add(main.operationList.getItemAtPosition(i).toString());
        }
        return names;
    }

    /**
     * indexOf returns the first row with that name, so a repeated name picks the earliest row.
     */
    static void pick(MorContacts main, String operation) {
        shadowOf(main.operationList).performItemClick(operations(main).indexOf(operation));
    }

    @Test
    public void everyOperatorShowsItsSeededOperations() throws Exception {
        MorContacts main = AppHost.startImported();
        // The first button opens list 1, whose operator has three seeded operations. The second
        // opens list 3, which has five.
        openOperations(main, R.id.Button03);
        assertEquals(Arrays.asList("Appelle-moi", "Recharge moi", "Masquer numéro"), operations(main));
        // The rows read light on the dialog's dark background.
        assertEquals(Color.WHITE, ((TextView) main.operationList.getAdapter().getView(0, null, main.operationList)).getCurrentTextColor());
        main.operationDialog.dismiss();
        openOperations(main, R.id.button20);
        assertEquals(Arrays.asList("Appelle-moi", "Recharge moi", "Transfert solde", "Masquer numéro 1", "Masquer numéro 2"), operations(main));
        // A pick fills the fields from its row, and this row's suffix is #.
        pick(main, "Recharge moi");
        assertEquals("#", main.plusField.getText().toString());
    }

    @Test
    public void operationsOpenAfterThePrefixEditorsFixeTab() throws Exception {
        MorContacts main = AppHost.startImported();
        // The prefix editor is opened on its Fixe tab and left with back. The operation dialog
        // then opens with no rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.Button03).performClick();
        shadowOf(main.mainList).performItemClick(0);
        main.prefixesButton.performClick();
        main.fixFiltersButton.performClick();
        main.filterDialog.onBackPressed();
        assertFalse(main.filterDialog.isShowing());
        main.operationsButton.performClick();
        assertTrue(main.operationDialog.isShowing());
        assertEquals(0, operations(main).size());
    }

    @Test
    public void appliedOperationComposesCodeNumberSuffixAndAmount() throws Exception {
        MorContacts main = AppHost.startImported();
        // List 2's operator holds the operations used below.
        openOperations(main, R.id.Button020);
        pick(main, "Appelle-moi");
        // "Rien" marks the suffix as absent.
        assertFalse(main.plusField.isEnabled());
        assertTrue((main.plusLabel.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // This row takes the number and no amount, so the number box is checked and the amount box
        // is not.
        assertTrue(main.reqNumbCheck.isChecked());
        assertFalse(main.amountCheck.isChecked());

        pick(main, "Transfert solde");
        assertTrue(main.amountCheck.isChecked());
        assertTrue(main.amountField.isEnabled());
        main.amountField.setText("10");
        main.applyButton.performClick();
        assertFalse(main.operationDialog.isShowing());
        // Traced: code 888, then the picked number 0612345678, then the suffix *, then the amount
        // 10.
        assertEquals("8880612345678*10", main.phoneNumberInput.getText().toString());
        assertTrue(main.callButton.isEnabled());

        // Without the number box the code is code + suffix + amount; an operation without an
        // amount drops the one typed before.
        shadowOf(main.mainList).performItemClick(0);
        main.operationsButton.performClick();
        pick(main, "Transfert solde");
        main.amountField.setText("20");
        pick(main, "Prête-moi");
        main.applyButton.performClick();
        // The result is the second operation's code and suffix alone.
        assertEquals("5551", main.phoneNumberInput.getText().toString());
        shadowOf(main.mainList).performItemClick(0);
        main.operationsButton.performClick();
        pick(main, "Transfert solde");
        // Unchecking the number box drops the number, which leaves 888, the suffix * and the
        // amount 5.
        main.reqNumbCheck.setChecked(false);
        main.amountField.setText("5");
        main.applyButton.performClick();
        assertEquals("888*5", main.phoneNumberInput.getText().toString());
    }

    @Test
    public void composedUssdCodeIsCalledWithItsHashEscaped() throws Exception {
        MorContacts main = AppHost.startImported();
        openOperations(main, R.id.Button03);
        pick(main, "Appelle-moi");
        main.applyButton.performClick();
        // For list 1's operator this code puts # around the number.
        assertEquals("#123#0661234567#", main.phoneNumberInput.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.callButton.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call URI percent-encodes each # as %23, so the whole code reaches the dialer intact.
        assertEquals("tel:%23123%230661234567%23", call.getData().toString());
    }

    @Test
    public void saveInsertsANewNameAndUpdatesAnExistingOne() throws Exception {
        MorContacts main = AppHost.startImported();
        openOperations(main, R.id.Button020);
        main.newOperationButton.performClick();
        // An empty operation name is refused with a toast and leaves the five rows unchanged.
        main.saveOperationButton.performClick();
        assertEquals("Remplissez le champs Operation", ShadowToast.getTextOfLatestToast());
        assertEquals(5, operations(main).size());

        main.opCodeField.setText("Solde");
        main.codeValueField.setText("*580");
        main.plusField.setText("#");
        // A name not yet stored inserts a new row, and picking that row reads back the saved code
        // and suffix.
        main.saveOperationButton.performClick();
        assertEquals(main.addedText, ShadowToast.getTextOfLatestToast());
        assertEquals(6, operations(main).size());
        pick(main, "Solde");
        assertEquals("*580", main.codeValueField.getText().toString());
        assertEquals("#", main.plusField.getText().toString());

        // Editing and saving under the same name updates that row, so there are still six rows.
        main.editOperationButton.performClick();
        main.codeValueField.setText("*581");
        main.saveOperationButton.performClick();
        assertEquals(main.dbUpdatedText, ShadowToast.getTextOfLatestToast());
        assertEquals(6, operations(main).size());
        pick(main, "Solde");
        assertEquals("*581", main.codeValueField.getText().toString());

        // Saving a name that exists updates that row, not the row picked before.
        pick(main, "Appelle-moi");
        main.newOperationButton.performClick();
        main.opCodeField.setText("Solde");
        main.codeValueField.setText("*582");
        main.saveOperationButton.performClick();
        assertEquals(main.dbUpdatedText, ShadowToast.getTextOfLatestToast());
        // The new row stays last, after the five seeded rows, through each update.
        assertEquals(Arrays.asList("Appelle-moi", "Recharge moi", "Masquer numéro", "Transfert solde", "Prête-moi", "Solde"), operations(main));
        pick(main, "Solde");
        assertEquals("*582", main.codeValueField.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheOperation() throws Exception {
        MorContacts main = AppHost.startImported();
        openOperations(main, R.id.Button020);
        pick(main, "Recharge moi");
        // Delete first asks in a dialog whose message is the confirm prefix, the row's name and "
        // ?". Cancel closes it and keeps the row.
        main.deleteOperationButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.confirmPrefixText + "Recharge moi ?", main.confirmMessageText.getText().toString());
        main.cancelDialogButton.performClick();
        assertFalse(confirm.isShowing());
        assertEquals(5, operations(main).size());

        main.deleteOperationButton.performClick();
        // Confirming removes the row, empties the name field and disables delete.
        main.confirmDialogButton.performClick();
        assertFalse(operations(main).contains("Recharge moi"));
        assertEquals(4, operations(main).size());
        assertEquals("", main.opCodeField.getText().toString());
        assertFalse(main.deleteOperationButton.isEnabled());
    }
}
