/*
 * Reads and writes contacts and operator codes in the SQLite file Opdb.db through DatabaseHelper,
 * choosing a table from an int config. For contact tables, 0 to 5 map to TabAll, TabIam, TabMed,
 * TabInw, TabFix and Tabother; for operator tables, 1 to 3 map to Operiam, Opermedi and Operinwi.
 * The listing and search methods open a readable handle in db, fill the shared results list and
 * close the handle. insertContact, findContact, findOperatorCode, clearTable and seedOperators use
 * db as it stands, so openWritable must be called before them and again after any method that
 * closed it.
 */
package app.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import codes.OperatorCode;

import java.util.ArrayList;
import java.util.HashMap;

final public class ContactStore {
    /**
     * Rows from the latest loadAll or search, each a HashMap with keys "Name:", "Phone:" and
     * "img"; it is cleared at the start of each of those calls, so callers see only the latest
     * result.
     */
    public final ArrayList results = new ArrayList<>();
    /**
     * Last map built by a listing or search; those methods return it, and it survives between
     * calls.
     */
    public HashMap row;
    /**
     * Shared handle, set by openWritable or by the read methods, which also close it before
     * returning.
     */
    public SQLiteDatabase db;
    public final DatabaseHelper helper;
    public int deletedRows;

    /**
     * Loads every row of the chosen table into results and returns the last row map built. With an
     * empty table row is not reassigned, so the return is whatever an earlier call left there, or
     * null on a new store.
     */
    public HashMap loadAll(int config) {
        db = helper.getReadableDatabase();
        results.clear();
        String selectQuery = null;
        switch (config) {
            case 0:
                selectQuery = "SELECT  * FROM " + "TabAll";
                break;
            case 1:
                selectQuery = "SELECT  * FROM " + "TabIam";
                break;
            case 2:
                selectQuery = "SELECT  * FROM " + "TabMed";
                break;
            case 3:
                selectQuery = "SELECT  * FROM " + "TabInw";
                break;
            case 4:
                selectQuery = "SELECT  * FROM " + "TabFix";
                break;
            case 5:
                selectQuery = "SELECT  * FROM " + "Tabother";
                break;
        }
        // SELECT * yields the DatabaseHelper column order ID, Name, Number, Img, so indexes 1 to 3
        // are name, number and image.
        Cursor cursor2 = db.rawQuery(selectQuery, null);
        if (cursor2.moveToFirst()) {
            do {
                row = new HashMap<>();
                row.put("Name:", cursor2.getString(1));
                row.put("Phone:", cursor2.getString(2));
                row.put("img", cursor2.getString(3));
                results.add(row);
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        // Leaves db closed, so the methods that use db without opening it need openWritable again.
        db.close();

        return row;
    }

    /**
     * Matches a name prefix whatever its case, so "jo" finds "John".
     */
    public HashMap searchByName(String name, int config) {
        db = helper.getReadableDatabase();
        results.clear();

        String table = null;
        switch (config) {
            case 0:
                table = "TabAll";
                break;
            case 1:
                table = "TabIam";
                break;
            case 2:
                table = "TabMed";
                break;
            case 3:
                table = "TabInw";
                break;
            case 4:
                table = "TabFix";
                break;
            case 5:
                table = "Tabother";
                break;
        }
        String selectQuery = table == null ? null : "SELECT  * FROM " + table;

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                row = new HashMap<>();
                // Filtering happens in Java after reading the whole table. row is replaced for
                // every scanned row, matched or not, so the returned map is empty when the last
                // row did not match.
                if (cursor.getString(1).toLowerCase().startsWith(name.toLowerCase())) {
                    row.put("Name:", cursor.getString(1));
                    row.put("Phone:", cursor.getString(2));
                    row.put("img", cursor.getString(3));
                    results.add(row);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return row;
    }

    /**
     * Keeps rows whose Number starts with number, compared case-sensitively in Java after a full
     * table read; "07" matches "0712" but not "+2207". As in searchByName, the returned map
     * belongs to the last scanned row and is empty if that row failed the test.
     */
    public HashMap searchByNumber(String number, int config) {
        db = helper.getReadableDatabase();
        results.clear();
        String table = null;
        switch (config) {
            case 0:
                table = "TabAll";
                break;
            case 1:
                table = "TabIam";
                break;
            case 2:
                table = "TabMed";
                break;
            case 3:
                table = "TabInw";
                break;
            case 4:
                table = "TabFix";
                break;
            case 5:
                table = "Tabother";
                break;
        }
        String selectQuery = table == null ? null : "SELECT  * FROM " + table;

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                row = new HashMap<>();
                if (cursor.getString(2).startsWith(number)) {
                    row.put("Name:", cursor.getString(1));
                    row.put("Phone:", cursor.getString(2));
                    row.put("img", cursor.getString(3));
                    results.add(row);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return row;
    }

    /**
     * Adds one row built from name, number and image to the chosen table; image must be a String
     * or null, or the cast throws ClassCastException. No duplicate check is made, and a config
     * outside 0 to 5 inserts nothing. Needs db opened by openWritable.
     */
    public void insertContact(ContactRecord contact, int config) {
        ContentValues values = new ContentValues();
        values.put("Name", contact.name);
        values.put("Number", contact.number);
        values.put("Img", (String) contact.image);

        switch (config){
            case 0:
                db.insert("TabAll", null, values);break;
            case 1:
                db.insert("TabIam", null, values);break;
            case 2:
                db.insert("TabMed", null, values);break;
            case 3:
                db.insert("TabInw", null, values);break;
            case 4:
                db.insert("TabFix", null, values);break;
            case 5:
                db.insert("Tabother", null, values);break;
        }

    }

    /**
     * LIKE with no wildcards matches the whole name, case-insensitive for ASCII in SQLite. Only
     * the first match is returned.
     */
    public ContactRecord findContact(String name, int config) {
        Cursor cursor = null;
        switch (config){
            case 0:
                // The name is bound as a parameter, so it is never read as SQL, but % and _ in it
                // still act as LIKE wildcards; String.valueOf turns a null name into the text
                // "null".
                cursor = db.query("TabAll",new String[]{"ID","Name", "Number", "Img" },"Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null);break;
            case 1:
                cursor = db.query("TabIam",new String[]{"ID","Name", "Number", "Img" },"Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null);break;
            case 2:
                cursor = db.query("TabMed",new String[]{"ID","Name", "Number", "Img" },"Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null);break;
            case 3:
                cursor = db.query("TabInw",new String[]{"ID","Name", "Number", "Img" },"Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null);break;
            case 4:
                cursor = db.query("TabFix",new String[]{"ID","Name", "Number", "Img" },"Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null);break;
            case 5:
                cursor = db.query("Tabother",new String[]{"ID","Name", "Number", "Img" },"Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null);break;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        cursor.moveToFirst();
        // The no-arg constructor leaves kind at 0, so toString prints the contact line with the
        // image string.
        ContactRecord contact = new ContactRecord();
        contact.id = cursor.getInt(0);
        contact.name = cursor.getString(1);
        contact.number = cursor.getString(2);
        contact.image = cursor.getString(3);
        cursor.close();

        return contact;
    }

    /**
     * Looks up an operator code by its OpCode label with the same whole-text LIKE match as
     * findContact, returning the first row or null when none matches. Only configs 1 to 3 choose a
     * table.
     */
    public OperatorCode findOperatorCode(String code, int config) {
        Cursor cursor = null;
        switch (config){
            case 1:
                cursor = db.query("Operiam",new String[]{"ID", "OpCode", "CodeValue", "Plus", "Mont", "ReqNumb" },"OpCode LIKE ?", new String[]{String.valueOf(code)}, null, null, null);break;
            case 2:
                cursor = db.query("Opermedi",new String[]{"ID", "OpCode", "CodeValue", "Plus", "Mont", "ReqNumb" },"OpCode LIKE ?", new String[]{String.valueOf(code)}, null, null, null);break;
            case 3:
                cursor = db.query("Operinwi",new String[]{"ID", "OpCode", "CodeValue", "Plus", "Mont", "ReqNumb" },"OpCode LIKE ?", new String[]{String.valueOf(code)}, null, null, null);break;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        cursor.moveToFirst();
        OperatorCode opCode = new OperatorCode(1);
        // ID is an integer column but is read with getString, which SQLite converts to text.
        opCode.id = cursor.getString(0);
        opCode.opCode = cursor.getString(1);
        opCode.codeValue = cursor.getString(2);
        opCode.plus = cursor.getString(3);
        opCode.mont = cursor.getString(4);
        opCode.reqNumb = cursor.getString(5);
        cursor.close();
        return opCode;
    }


    /**
     * Only creates the helper; no database is opened until a method or openWritable asks for one.
     */
    public ContactStore(Context context) {
        helper = new DatabaseHelper(context, "Opdb.db");
    }

    /**
     * Deletes all rows of one contact table, since a null where clause matches every row. Only
     * configs 1 to 4 are handled, so TabAll, Tabother and the operator tables are left untouched.
     */
    public void clearTable(int config) {
        String table = null;
        switch (config){
            case 1: table = "TabIam"; break;
            case 2: table = "TabMed"; break;
            case 3: table = "TabInw"; break;
            case 4: table = "TabFix"; break;
            default: return;
        }
        db.delete(table, null, null);
    }

    /**
     * Returns a new list of the OpCode column of one operator table, in table order; results is
     * not touched. It closes db like loadAll.
     */
    public ArrayList loadOperatorNames(int config) {
        ArrayList names = new ArrayList<>();
        db = helper.getReadableDatabase();
        String selectQuery = null;
        switch (config) {
            case 1:
                selectQuery = "SELECT  * FROM " + "Operiam";
                break;
            case 2:
                selectQuery = "SELECT  * FROM " + "Opermedi";
                break;
            case 3:
                selectQuery = "SELECT  * FROM " + "Operinwi";
                break;
        }
        Cursor cursor2 = db.rawQuery(selectQuery, null);
        if (cursor2.moveToFirst()) {
            do {
                names.add(cursor2.getString(1));
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        db.close();

        return names;
    }

    /**
     * Must run before the methods that use db without opening it, and again after any call that
     * closed it.
     */
    public void openWritable(){
        db = helper.getWritableDatabase();
    }

    /**
     * Inserts the fixed operator rows for config 1, 2 or 3 into its operator table: three, five
     * and five rows. One ContentValues is reused; each put replaces the earlier value under the
     * same key, so each insert carries the five values set just above it. Nothing checks for
     * existing rows, so a second call adds the same rows again.
     */
    public void seedOperators(int config) {
        ContentValues values = new ContentValues();
        switch (config){
            case 1:
                values.put("OpCode", "Appelle-moi");
                values.put("CodeValue", "#123#");
                values.put("Plus", "#");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operiam", null, values);
                values.put("OpCode", "Recharge moi");
                values.put("CodeValue", "#234#");
                values.put("Plus", "#");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operiam", null, values);
                values.put("OpCode", "Masquer numéro");
                values.put("CodeValue", "#31#");
                values.put("Plus", "");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operiam", null, values);
                break;
            case 2:
                values.put("OpCode", "Appelle-moi");
                values.put("CodeValue", "303");
                values.put("Plus", "Rien");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Opermedi", null, values);
                values.put("OpCode", "Recharge moi");
                values.put("CodeValue", "808");
                values.put("Plus", "Rien");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Opermedi", null, values);
                values.put("OpCode", "Masquer numéro");
                values.put("CodeValue", " #31#");
                values.put("Plus", "Rien");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Opermedi", null, values);
                values.put("OpCode", "Transfert solde");
                values.put("CodeValue", "888");
                values.put("Plus", "*");
                values.put("Mont", "true");
                values.put("ReqNumb", "true");
                db.insert("Opermedi", null, values);
                values.put("OpCode", "Prête-moi");
                values.put("CodeValue", "5551");
                values.put("Plus", "Rien");
                values.put("Mont", "false");
                values.put("ReqNumb", "false");
                db.insert("Opermedi", null, values);
                break;
            case 3:
                values.put("OpCode", "Appelle-moi");
                values.put("CodeValue", "Rien");
                values.put("Plus", "Rien");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operinwi", null, values);
                values.put("OpCode", "Recharge moi");
                values.put("CodeValue", "*120*21*");
                values.put("Plus", "#");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operinwi", null, values);
                values.put("OpCode", "Transfert solde");
                values.put("CodeValue", "*120*25#");
                values.put("Plus", "Rien");
                values.put("Mont", "true");
                values.put("ReqNumb", "false");
                db.insert("Operinwi", null, values);
                values.put("OpCode", "Masquer numéro 1");
                values.put("CodeValue", "*31*");
                values.put("Plus", "");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operinwi", null, values);
                values.put("OpCode", "Masquer numéro 2");
                values.put("CodeValue", "#31#");
                values.put("Plus", "");
                values.put("Mont", "false");
                values.put("ReqNumb", "true");
                db.insert("Operinwi", null, values);
                break;
        }
    }
}
