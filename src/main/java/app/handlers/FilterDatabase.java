/*
 * Reads and seeds four filter tables in filters.db, chosen by kind: 1 is Fiam, 2 Fmedi, 3 Finwi
 * and 4 Ffix. loadList and queryNames open a readable database, read column 1 of every row and
 * close it again. findFilter and seedFilters use whatever database the field holds, so
 * openWritable must run before them. loadList fills the reused rows list with maps for a list
 * adapter, queryNames returns plain strings, and findFilter returns one row's ID and text.
 */
package app.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Valrolio.morcontacts.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class FilterDatabase {
    public final DatabaseHelper helper;
    /**
     * The last row map built by loadList; a new map is made for each row, so earlier rows are not
     * overwritten.
     */
    public HashMap currentRow;
    /**
     * The same list object is cleared and refilled on each loadList, so anything holding it sees
     * the new rows.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * A drawable resource id kept as a string and copied into every row's "img" entry.
     */
    public String iconRes;
    /**
     * The shared connection is closed at the end of loadList and queryNames, so it must be
     * reopened before findFilter or seedFilters.
     */
    public SQLiteDatabase database;
    public String[] results = new String[0];

    public FilterDatabase(Context context) {
        this.helper = new DatabaseHelper(context, "filters.db");
    }

    /**
     * The filter is bound as a LIKE pattern, so without % or _ it matches the whole value,
     * ignoring ASCII case as SQLite does, and only the first matching row is read. For example,
     * findFilter("0610", 1) returns value = that row's ID and name = "0610".
     */
    public final NamedValue findFilter(String filter, int kind) {
        Cursor cursor;
        switch (kind) {
            case 1:
                cursor = database.query("Fiam", new String[]{"ID", "filter"}, "filter LIKE ?", new String[]{filter}, null, null, null);
                break;
            case 2:
                cursor = database.query("Fmedi", new String[]{"ID", "filter"}, "filter LIKE ?", new String[]{filter}, null, null, null);
                break;
            case 3:
                cursor = database.query("Finwi", new String[]{"ID", "filter"}, "filter LIKE ?", new String[]{filter}, null, null, null);
                break;
            case 4:
                cursor = database.query("Ffix", new String[]{"ID", "filter"}, "filter LIKE ?", new String[]{filter}, null, null, null);
                break;
            default:
                cursor = null;
                break;
        }
        NamedValue result = null;
        // An empty result returns null.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            result = new NamedValue();
            result.value = cursor.getString(0);
            result.name = cursor.getString(1);
        }
        cursor.close();
        return result;
    }

    /**
     * Each row becomes a map with "Name:" taken from column 1 and "img" set to the kind's icon;
     * for example, a Fiam row (3, "0611") gives {"Name:"="0611", "img"=the iammin id as text}.
     */
    public final void loadList(int kind) {
        database = helper.getReadableDatabase();
        rows.clear();
        String query;
        switch (kind) {
            case 1:
                iconRes = String.valueOf(R.drawable.iammin);
                query = "SELECT  * FROM Fiam";
                break;
            case 2:
                iconRes = String.valueOf(R.drawable.medimin);
                query = "SELECT  * FROM Fmedi";
                break;
            case 3:
                iconRes = String.valueOf(R.drawable.inwimin);
                query = "SELECT  * FROM Finwi";
                break;
            case 4:
                iconRes = String.valueOf(R.drawable.fixmini);
                query = "SELECT  * FROM Ffix";
                break;
            default:
                query = null;
                break;
        }
        Cursor cursor = database.rawQuery(query, null);
        // moveToFirst is false on an empty table, which leaves rows empty.
        if (cursor.moveToFirst()) {
            do {
                currentRow = new HashMap();
                currentRow.put("Name:", cursor.getString(1));
                currentRow.put("img", iconRes);
                rows.add(currentRow);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
    }
    public String [] fiamFilters;
    public String [] fmediFilters;
    public String [] finwiFilters;
    public int deletedRows;

    /**
     * Inserts default rows, one insert per value: 43 into Fiam for kind 1, 29 into Fmedi for kind
     * 2, 30 into Finwi for kind 3, and the single value "05" into Ffix for kind 4; other kinds
     * insert nothing. The arrays are also kept in fields, and nothing here checks for rows that
     * are already present.
     */
    public final void seedFilters(int kind) {
        int i = 0;
        if (kind == 1) {
            fiamFilters = new String[]{"0610", "0611", "0613", "0615", "0616", "0618", "0622", "0623", "0624", "0628", "0636", "0637", "0639", "0641", "0642", "0643", "0648", "0650", "0651", "0652", "0653", "0654", "0655", "0658", "0659", "0661", "0662", "0666", "0667", "0668", "0670", "0671", "0672", "0673", "0676", "0677", "0678", "0682", "0689", "0696", "0697", "0761", "0762"};
            while (true) {
                String[] filters = fiamFilters;
                if (i >= filters.length) {
                    return;
                }
                String filter = filters[i];
                ContentValues values = new ContentValues();
                values.put("filter", filter);
                database.insert("Fiam", null, values);
                i++;
            }
        } else if (kind == 2) {
            fmediFilters = new String[]{"0612", "0614", "0617", "0619", "0620", "0621", "0625", "0631", "0632", "0644", "0645", "0649", "0656", "0657", "0660", "0663", "0664", "0665", "0669", "0674", "0675", "0679", "0684", "0688", "0691", "0693", "0694", "0770", "0777"};
            while (true) {
                String[] filters = fmediFilters;
                if (i >= filters.length) {
                    return;
                }
                String filter = filters[i];
                ContentValues values = new ContentValues();
                values.put("filter", filter);
                database.insert("Fmedi", null, values);
                i++;
            }
        } else if (kind == 3) {
            finwiFilters = new String[]{"0600", "0601", "0602", "0603", "0604", "0605", "0606", "0607", "0608", "0609", "0626", "0627", "0629", "0630", "0633", "0634", "0635", "0638", "0640", "0646", "0647", "0680", "0681", "0687", "0690", "0695", "0698", "0699", "0700", "0707"};
            while (true) {
                String[] filters = finwiFilters;
                if (i >= filters.length) {
                    return;
                }
                String filter = filters[i];
                ContentValues values = new ContentValues();
                values.put("filter", filter);
                database.insert("Finwi", null, values);
                i++;
            }
        } else if (kind == 4) {
            ContentValues values = new ContentValues();
            values.put("filter", "05");
            database.insert("Ffix", null, values);
        }
    }

    /**
     * Returns the filter names from column 1; an empty table returns an empty array.
     */
    public final String[] queryNames(int kind) {
        ArrayList names = new ArrayList();
        database = helper.getReadableDatabase();
        String query;
        switch (kind) {
            case 1:
                query = "SELECT  * FROM Fiam";
                break;
            case 2:
                query = "SELECT  * FROM Fmedi";
                break;
            case 3:
                query = "SELECT  * FROM Finwi";
                break;
            case 4:
                query = "SELECT  * FROM Ffix";
                break;
            default:
                query = null;
                break;
        }
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                names.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        // The names are also kept in results; for example, rows (1, "0610") and (2, "0611") give
        // {"0610", "0611"}.
        this.results = (String[]) names.toArray(new String[names.size()]);
        cursor.close();
        database.close();
        return this.results;
    }

    /**
     * Must be called before findFilter or seedFilters, and the writable database also serves their
     * reads.
     */
    public final void openWritable() {
        database = helper.getWritableDatabase();
    }
}
