/*
 * Creates and resets the schema of the app's SQLite database at version 1. SQLiteOpenHelper calls
 * onCreate when the database is first created, and onUpgrade when the stored version is lower than
 * the one passed to super.
 */
package app.handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Thirteen tables: six contact tables with the same ID, Name, Number, Img layout that
        // ContactStore reads by position, four single-column filter tables, and three operator
        // code tables.
        db.execSQL("CREATE TABLE TabAll(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE TabIam(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE TabMed(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE TabInw(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE TabFix(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE Tabother(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE Fiam(ID INTEGER PRIMARY KEY AUTOINCREMENT, filter TEXT);");
        db.execSQL("CREATE TABLE Fmedi(ID INTEGER PRIMARY KEY AUTOINCREMENT, filter TEXT);");
        db.execSQL("CREATE TABLE Finwi(ID INTEGER PRIMARY KEY AUTOINCREMENT, filter TEXT);");
        db.execSQL("CREATE TABLE Ffix(ID INTEGER PRIMARY KEY AUTOINCREMENT, filter TEXT);");
        db.execSQL("CREATE TABLE Operiam(ID INTEGER PRIMARY KEY AUTOINCREMENT, OpCode TEXT, CodeValue TEXT, Plus TEXT, Mont TEXT, ReqNumb TEXT);");
        db.execSQL("CREATE TABLE Opermedi(ID INTEGER PRIMARY KEY AUTOINCREMENT, OpCode TEXT, CodeValue TEXT, Plus TEXT, Mont TEXT, ReqNumb TEXT);");
        db.execSQL("CREATE TABLE Operinwi(ID INTEGER PRIMARY KEY AUTOINCREMENT, OpCode TEXT, CodeValue TEXT, Plus TEXT, Mont TEXT, ReqNumb TEXT);");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped and rebuilt, so an upgrade discards all stored contacts and
        // codes; DROP TABLE without IF EXISTS throws if any one of them is missing.
        db.execSQL("DROP TABLE TabAll;");
        db.execSQL("DROP TABLE TabIam;");
        db.execSQL("DROP TABLE TabMed;");
        db.execSQL("DROP TABLE TabInw;");
        db.execSQL("DROP TABLE TabFix;");
        db.execSQL("DROP TABLE Tabother;");
        db.execSQL("DROP TABLE Fiam;");
        db.execSQL("DROP TABLE Fmedi;");
        db.execSQL("DROP TABLE Finwi;");
        db.execSQL("DROP TABLE Ffix;");
        db.execSQL("DROP TABLE Operiam;");
        db.execSQL("DROP TABLE Opermedi;");
        db.execSQL("DROP TABLE Operinwi;");
        // Recreates the empty schema; operator rows come back only if seedOperators runs again.
        onCreate(db);
    }
}
