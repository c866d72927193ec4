/*
 * Stores and reads name/value pairs in prefs_table: savePref inserts or updates a row by name,
 * queryPref returns a cursor on the matching row, and getPrefValue reads the value column from
 * that cursor, giving an empty string when no row matched.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PrefsDao {
    public static PrefsDao instance = null;

    public String TAG = PrefsDao.class.getCanonicalName();

    public static PrefsDao getInstance() {
        if (instance == null)
            instance = new PrefsDao();

        return instance;
    }

    /**
     * Looks up the name first so an existing row is updated and a new one inserted; prefValue must
     * be non-null because it is trimmed, e.g. ' dark ' is stored as 'dark'.
     */
    public void savePref(SQLiteDatabase db, String prefName, String prefValue) {

        Cursor cursor = null;
        if (prefName != null) {
            cursor = db.rawQuery("select * from prefs_table where prefs_name = ?", new String[]{prefName});

        }

        ContentValues values = new ContentValues();

        values.put("prefs_name", prefName);

        values.put("prefs_value", prefValue.trim());

        if (cursor != null && cursor.getCount() > 0) {
            db.update("prefs_table", values,
                    "prefs_name=?",
                    new String[]{prefName});

            Log.d(TAG, ": Updated note");

        } else {

            db.insert("prefs_table", "", values);

            Log.d(TAG, ": Insert new note");

        }

        if (cursor != null) {
            cursor.close();
        }

    }

    public Cursor queryPref(SQLiteDatabase db, String prefName) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getWritableDatabase();
        }
        String selectionSQL = "select * from prefs_table where prefs_name = ?";
        Log.d("selection", selectionSQL);
        // String.valueOf turns a null name into the text "null", so a null lookup searches for
        // that literal name; the cursor is not closed here.
        Cursor cursor = db.rawQuery(selectionSQL, new String[]{String.valueOf(prefName)});
        if (cursor.moveToFirst()) {
            if (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    cursor.getCount();
                }
            }
        }
        cursor.moveToFirst();
        return (cursor);
    }

    public String getPrefValue(Cursor cursor) {
        String str = "";
        if (cursor != null && cursor.getCount() > 0) {
            // Reads the current row, so the cursor must already sit on a row, as queryPref leaves
            // it.
            str = cursor.getString(cursor.getColumnIndexOrThrow("prefs_value"));
        }
        return str;
    }
}
