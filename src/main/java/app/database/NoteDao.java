/*
 * Runs the SQL for notes_table, filtering every statement by the current account value in Constant
 * so each vault sees only its own rows. Each method takes an SQLiteDatabase and, if it is closed,
 * swaps in one from DatabaseHelper's shared instance. Selection is a flag column:
 * updateNoteSelected and setAllNotesSelected write it, getSelectedNotes reads it and
 * deleteSelectedNotes removes the flagged rows, so marking must come before those calls. Query
 * methods return an open Cursor moved to its first row and leave closing it to the caller.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import events.DataChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class NoteDao {
    public static NoteDao instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static NoteDao getInstance() {
        if (instance == null)
            instance = new NoteDao();

        return instance;
    }

    /**
     * Removes each note of the current account whose note_selected is 1; rows of other accounts
     * stay, and nothing happens when none are flagged.
     */
    public void deleteSelectedNotes(SQLiteDatabase db) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getWritableDatabase();
        }
        String selectionSQL = "DELETE FROM  notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and note_selected = " + 1;
        db.execSQL(selectionSQL);
    }

    public Cursor getSelectedNotes(SQLiteDatabase db) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // Compares note_selected with the text '1', the value updateNoteSelected writes when
        // called with selected = 1.
        String selectionSQL = "select * from notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and notes_table.note_selected ='1'";
        Log.d("selection", selectionSQL);
        Cursor cursor = db.rawQuery(selectionSQL, null);
        // Walks the rows without reading them, then rewinds.
        if (cursor.moveToFirst()) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    cursor.getCount();
                }
            }
        }
        cursor.moveToFirst();
        return (cursor);
    }

    public Cursor getSortedNotes(SQLiteDatabase db) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getReadableDatabase();
        }
        String selectionSQL = "";

        // Picks the ORDER BY from the stored sorting code: 5 is title ascending, 6 title
        // descending, 3 oldest update first, and any other code, say 0, newest update first.
        if (Constant.get_Notes_Sorting() == 5) {
            selectionSQL = "select * from notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' "
                    + " ORDER by note_title ASC";
        } else if (Constant.get_Notes_Sorting() == 6) {
            selectionSQL = "select * from notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' "
                    + "ORDER by note_title DESC";
        } else if (Constant.get_Notes_Sorting() == 3) {

            selectionSQL = "select * from notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' "
                    + " ORDER by notes_table.note_updated_date ASC";
        } else {
            selectionSQL = "select * from notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' "
                    + "ORDER by notes_table.note_updated_date DESC";
        }

        Log.d("selection", selectionSQL);
        Cursor cursor = db.rawQuery(selectionSQL, null);
        // Same row walk and rewind as getSelectedNotes, so the cursor comes back on its first row.
        if (cursor.moveToFirst()) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    cursor.getCount();
                }
            }
        }
        cursor.moveToFirst();
        return (cursor);
    }

    public Cursor searchNotes(String searchTerm, SQLiteDatabase db) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // A null term returns null instead of a cursor, so callers must null-check; an empty term
        // becomes %% and matches every non-null title of the account.
        if (searchTerm != null) {
            String selectionRestore = "SELECT * FROM notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and notes_table.note_title like ? ORDER by notes_table.note_creation_date DESC";
            Log.d("selection", selectionRestore);
            // The trimmed term is wrapped in % for a substring match and bound as an argument,
            // e.g. '  milk ' becomes %milk% and matches 'Buy milk today'; results run newest
            // creation date first.
            Cursor cursor1 = db.rawQuery(selectionRestore, new String[]{"%" + searchTerm.trim() + "%"});
            if (cursor1.moveToFirst()) {
                while (cursor1.moveToNext()) {
                    for (int i = 0; i < cursor1.getColumnCount(); i++) {
                        cursor1.getCount();
                    }
                }
            }
            cursor1.moveToFirst();
            return (cursor1);
        } else {
            return null;
        }
    }

    public Cursor getNoteById(String noteId, SQLiteDatabase db) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // Finds one note by id, but only within the current account; an id from another account
        // yields an empty cursor.
        String selectionSQL = "select * from notes_table where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and note_id ='" + noteId + "'";
        Log.d("selection", selectionSQL);
        Cursor cursor = db.rawQuery(selectionSQL, null);
        if (cursor.moveToFirst()) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    cursor.getCount();
                }
            }
        }
        cursor.moveToFirst();
        return (cursor);
    }

    public void updateNoteSelected(String noteId, int selected, SQLiteDatabase db) {
        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getWritableDatabase();
        }
        String updateFavourite = "UPDATE  notes_table SET note_selected = '" + selected + "' where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and note_id = '" + noteId + "'";
        db.execSQL(updateFavourite);

    }

    public void setAllNotesSelected(SQLiteDatabase db, int status) {

        if (!db.isOpen()) {
            db = DatabaseHelper.getInstance().getWritableDatabase();
        }

        // Applies one status to every note of the account, e.g. 0 clears all selections and 1
        // selects all.
        String updateFavourite = "UPDATE  notes_table SET note_selected ='" + status + "' where note_vault_uid = '" + Constant.CURRENT_ACCOUNT + "'";

        db.execSQL(updateFavourite);

        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread; the event goes out 200 ms after the update.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Notifies listeners that the notes changed.
                EventBus.getDefault().post(new DataChangedEvent());
            }
        },200);


    }

}
