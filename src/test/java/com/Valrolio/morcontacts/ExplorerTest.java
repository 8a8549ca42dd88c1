/*
 * Tests the export and import screens for the prefix filters database, opened from the prefix
 * editor of an imported main screen. next takes the intent the main screen just started, checks
 * that it names the expected class and builds that activity from it, so each call uses up one
 * started intent. Files are laid out in the emulated external storage root so the listing, the
 * colour of the name and the extension rules can be asserted. The round trip shows that importing
 * a saved copy replaces the live filters database.
 */
package com.Valrolio.morcontacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import app.handlers.FileEntry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {
    static <T extends android.app.Activity> T next(MorContacts main, Class<T> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Maps the adapter's FileEntry items to their names, so rows can be asserted and found by
     * name.
     */
    static List<String> rows(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((FileEntry) item).name);
        }
        return names;
    }

    /**
     * Clicks the row with the given name, found by its position in the adapter's items; the name
     * must be one of the listed rows.
     */
    static void pick(android.widget.ListView list, List items, String name) {
        shadowOf(list).performItemClick(rows(items).indexOf(name));
    }

    @Test
    public void exportedPrefixesComeBackOnImport() throws Exception {
        MorContacts main = PrefixEditorTest.openEditor(AppHost.startImported(), R.id.Button020);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Docs").mkdirs();
        Files.write(new File(root, "a.db").toPath(), new byte[] { 1 });
        Files.write(new File(root, ".hidden").toPath(), new byte[] { 1 });

        main.exportFiltersButton.performClick();
        ExplorerExport export = next(main, ExplorerExport.class);
        // The listing shows the folder and the file but leaves out the dot-prefixed file.
        assertEquals(Arrays.asList("Docs", "a.db"), rows(export.adapter.items));
        pick(export.fileList, export.adapter.items, "a.db");
        assertEquals("a.db", export.fileNameInput.getText().toString());
        // Picking an existing file copies its name into the input and colours the name red.
        assertEquals(Color.RED, export.fileNameInput.getCurrentTextColor());
        // Row 0 of the root is the Docs folder. Inside it the only row is "/", and clicking that
        // row returns to the root.
        shadowOf(export.fileList).performItemClick(0);
        assertEquals(Arrays.asList("/"), rows(export.adapter.items));
        shadowOf(export.fileList).performItemClick(0);
        export.fileNameInput.setText("backup");
        // Saving under the name backup writes backup.morc into the current folder. It toasts the
        // save text with the folder on a new line, then lists the folder again with the new file
        // in it.
        export.findViewById(R.id.Button05).performClick();
        assertEquals(MorContacts.dbSaveText + "\n" + root, ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Docs", "a.db", "backup.morc"), rows(export.adapter.items));
        // The saved file is a byte-for-byte copy of the live filters database.
        assertArrayEquals(Files.readAllBytes(export.filtersDbFile.toPath()), Files.readAllBytes(new File(root, "backup.morc").toPath()));

        // A prefix added after the export is gone once the export is imported.
        main = PrefixEditorTest.openEditor(main, R.id.Button020);
        main.newFilterButton.performClick();
        main.filterInput.setText("0711");
        main.addFilterButton.performClick();
        // The editor held 29 prefixes before this add, and the import brings back that count.
        assertEquals(30, main.filterList.getCount());

        main.importFiltersButton.performClick();
        ExplorerImport importer = next(main, ExplorerImport.class);
        pick(importer.fileList, importer.adapter.items, "a.db");
        // A file without the .morc extension turns the path red and keeps confirm disabled. A
        // .morc file turns it green and shows the database image.
        assertEquals(Color.RED, importer.pathText.getCurrentTextColor());
        assertFalse(importer.confirmButton.isEnabled());
        pick(importer.fileList, importer.adapter.items, "backup.morc");
        assertEquals(Color.parseColor("#7FFF00"), importer.pathText.getCurrentTextColor());
        assertEquals(R.drawable.db, shadowOf(importer.previewImage.getDrawable()).getCreatedFromResId());
        importer.confirmButton.performClick();
        assertEquals(MorContacts.dbImportText, ShadowToast.getTextOfLatestToast());
        // Confirming toasts the import text and finishes the import screen. Reopening the editor
        // then lists 29 rows.
        assertTrue(importer.isFinishing());

        main = PrefixEditorTest.openEditor(main, R.id.Button020);
        assertEquals(29, main.filterList.getCount());
    }

    @Test
    public void pickedMorcFileIsDeletedAfterConfirmOrShared() throws Exception {
        MorContacts main = PrefixEditorTest.openEditor(AppHost.startImported(), R.id.Button020);
        File old = new File(Environment.getExternalStorageDirectory(), "old.morc");
        Files.write(old.toPath(), new byte[] { 1 });
        main.exportFiltersButton.performClick();
        ExplorerExport export = next(main, ExplorerExport.class);
        // Row 0 of the root is old.morc.
        shadowOf(export.fileList).performItemClick(0);
        assertEquals("old", export.fileNameInput.getText().toString());
        assertTrue(export.shareButton.isEnabled());

        export.shareButton.performClick();
        Intent chooser = shadowOf(export).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent sends the file as a stream by its file URI.
        assertEquals("file://" + old, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        export.saveButton.performClick();
        // Declining keeps the file. The row is picked again before the save that is accepted.
        export.dialogNegativeButton.performClick();
        assertTrue(old.exists());
        shadowOf(export.fileList).performItemClick(0);
        export.saveButton.performClick();
        export.confirmButton.performClick();
        assertFalse(old.exists());
        assertEquals(MorContacts.fileDeleteText, ShadowToast.getTextOfLatestToast());

        // Back finishes the export screen and starts the main screen again.
        export.onBackPressed();
        assertTrue(export.isFinishing());
        assertEquals(MorContacts.class.getName(), shadowOf(export).getNextStartedActivity().getComponent().getClassName());
    }
}
