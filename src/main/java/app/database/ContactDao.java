/*
 * Singleton holding the SQL for the contacts table, with each statement limited to the current
 * account by the contact_vault_uid condition. Selection is a per-row contact_selected flag:
 * setSelected and setAllSelected write it, getSelectedContacts and getSelectedCount read the rows
 * flagged 1, and deleteSelected removes them. Cursors are returned open for the caller to close.
 */
package app.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.greenrobot.eventbus.EventBus;

import static app.database.DatabaseHelper.accountArgs;
import static app.database.DatabaseHelper.accountQuery;

import events.DataChangedEvent;

/**
 * Rows of the contacts table, limited to those whose contact_vault_uid is Constant.CURRENT_ACCOUNT.
 */
public class ContactDao {
    public static ContactDao instance = null;
    private static final String ALL = "select * from contacts where contact_vault_uid = ?";
    private static final String WHERE = "contact_vault_uid = ?";

    public static ContactDao getInstance() {
        if (instance == null)
            instance = new ContactDao();
        return instance;
    }


    /** Sort code 6 is name Z to A, 4 newest first, 3 oldest first, any other name A to Z. */
    public Cursor getAllContacts(SQLiteDatabase db) {
        int sort = Constant.get_Contacts_Sorting();
        // Example: code 5 fails every check and falls through to name ascending, as do 0 and any
        // unknown code.
        return accountQuery(db, ALL + " order by " + (sort == 6 ? "contact_name DESC" : sort == 4 ? "_id DESC" : sort == 3 ? "_id ASC" : "contact_name ASC"));
    }

    public Cursor getContactByName(String name, SQLiteDatabase db) {
        // Exact match on the stored name; SQLite's = compares case-sensitively under its default
        // collation.
        return accountQuery(db, ALL + " and contact_name = ?", name);
    }

    public void setSelected(String name, int selected, SQLiteDatabase db) {
        // The match is by name, so every contact of this account with that name gets the same
        // flag.
        db.execSQL("UPDATE contacts SET contact_selected = ? where " + WHERE + " and contact_name = ?", new Object[]{selected, Constant.CURRENT_ACCOUNT, name});
    }

    public Cursor getSelectedContacts(SQLiteDatabase db) {
        return accountQuery(db, ALL + " and contact_selected = 1");
    }

    public int getSelectedCount(SQLiteDatabase db) {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, "contacts", WHERE + " and contact_selected = 1", accountArgs());
    }

    public Cursor search(String text, SQLiteDatabase db) {
        // Results are always sorted A to Z here, whatever the sort setting that getAllContacts
        // uses.
        return accountQuery(db, ALL + " and contact_name like ? order by contact_name ASC", "%" + text.trim() + "%");
    }

    /** Tells the lists 200 ms later, as NoteDao.setAllNotesSelected does. */
    public void setAllSelected(SQLiteDatabase db, int selected) {
        db.execSQL("UPDATE contacts SET contact_selected = ? where " + WHERE, new Object[]{selected, Constant.CURRENT_ACCOUNT});
        // Needs a Looper on the calling thread, as BrowserDao.setAllSelected does.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new DataChangedEvent()), 200);
    }

    public void deleteSelected(SQLiteDatabase db) {
        db.delete("contacts", WHERE + " and contact_selected = 1", accountArgs());
    }
}
