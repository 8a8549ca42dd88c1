package com.Valrolio.morcontacts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;

import contacts.PhoneContactsProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host: Robolectric starts the application and the launcher activity from the manifest,
 * with the phone's contacts from stubs/contacts.csv, lets the first-run import run in real time and
 * prints the main list. Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * Runs this class's tests outside the test phase. The exit code is 0 only if all of them pass.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The host's set-up for the start and the tests: the phone's contacts provider, and the app's
     * databases reachable at Environment.getDataDirectory()/data/PACKAGE/databases, where the
     * explorers copy filters.db.
     */
    public static PhoneContactsProvider setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // filters.db need not exist yet, because only its parent folder is used.
        File databases = app.getDatabasePath("filters.db").getParentFile();
        databases.mkdirs();
        File link = new File(Environment.getDataDirectory(), "data/" + app.getPackageName() + "/databases");
        link.getParentFile().mkdirs();
        // Any link left from an earlier run is removed first, because createSymbolicLink fails
        // when the path already exists.
        Files.deleteIfExists(link.toPath());
        Files.createSymbolicLink(link.toPath(), databases.toPath());
        // Registers the stub under the contacts authority, so content resolver calls for contacts
        // reach it.
        return Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact to the phone, as a contacts app would; a null number is a contact without one. */
    public static void addContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        // A null number is stored as a null data1 value.
        values.put("data1", number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    /** Starts the launcher activity that the manifest names, as the launcher would. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The class is looked up from the manifest, so the host keeps following the launcher if it
        // changes.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Adds the tests' phone book, grants READ_CONTACTS, starts the app and runs the first-run import. */
    public static MorContacts startImported() throws Exception {
        setUp();
        // The phone book includes a contact with no number and two names that differ only in
        // punctuation.
        addContact("Karim Alaoui", "0661 23 45 67");
        addContact("Salma Bennani", "+212 610-112233");
        addContact("Youssef Tazi", "0612 34 56 78");
        addContact("Omar Idrissi", "0600112233");
        addContact("Cabinet Amrani", "0522 44 55 66");
        addContact("Service Client", "0800 00 11 22");
        addContact("Sans Numero", null);
        addContact("Ali-Ben.S", "0676112233");
        addContact("Ali Ben S", "0699887766");
        // The permission is granted before launch so that contacts can be read during start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MorContacts main = (MorContacts) launch();
        // Each pass runs one import step directly and then drains the looper, without waiting for
        // the timer. The loop ends when step 7 dismisses the dialog.
        while (main.progressDialog.isShowing()) {
            main.progressTask.run();
            idle();
        }
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the list shows, in order. */
    public static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add((String) ((HashMap) list.getItemAtPosition(i)).get("Name:"));
        }
        return names;
    }

    @Test
    public void start() throws Exception {
        setUp();
        for (String line : Files.readAllLines(new File("stubs/contacts.csv").toPath())) {
            if (!line.startsWith("#")) {
                // The -1 limit keeps a trailing empty field, so "Name," gives an empty number,
                // which is stored as null.
                String[] parts = line.split(",", -1);
                addContact(parts[0], parts[1].isEmpty() ? null : parts[1]);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MorContacts main = (MorContacts) launch();
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " and " + main.getClass().getSimpleName() + "; importing the phone's contacts...");
        // Allows up to 60 s of real time, polling every 100 ms, while the import's ticks run from
        // the looper.
        long end = System.currentTimeMillis() + 60000;
        while (main.progressDialog != null && main.progressDialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        ListView list = main.mainList;
        System.out.println("List " + main.selectedOption + ": " + list.getCount() + " contacts");
        for (int i = 0; i < list.getCount(); i++) {
            HashMap row = (HashMap) list.getItemAtPosition(i);
            // "img" holds a drawable id as text, and the resource's entry name is printed instead
            // of the number.
            String image = main.getResources().getResourceEntryName(Integer.parseInt((String) row.get("img")));
            System.out.println(row.get("Name:") + " | " + row.get("Phone:") + " | " + image);
        }
    }
}
