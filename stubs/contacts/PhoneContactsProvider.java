package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts). It holds contacts
 * inserted as display_name and data1 (the number, or none) and answers the app's two queries: the
 * contacts with _id and has_phone_number, and a contact's phones by "contact_id = ?".
 */
public class PhoneContactsProvider extends ContentProvider {
    public final List<String[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String id = String.valueOf(rows.size() + 1);
        rows.add(new String[] { id, values.getAsString("display_name"), values.getAsString("data1") });
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, rows.size());
    }

    /**
     * The projection and sort order are ignored, and only these two query shapes are answered; the
     * platform's contacts provider honours the projection and answers many other URIs.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "has_phone_number" });
            for (String[] row : rows) {
                cursor.addRow(new Object[] { row[0], row[2] == null ? "0" : "1" });
            }
            return cursor;
        }
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && "contact_id = ?".equals(selection)) {
            MatrixCursor cursor = new MatrixCursor(new String[] { "contact_id", "display_name", "data1" });
            for (String[] row : rows) {
                if (row[0].equals(selectionArgs[0]) && row[2] != null) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
        throw new IllegalArgumentException("Unsupported query: " + uri + " " + selection);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Delete and update always throw here, while the platform provider changes its rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
