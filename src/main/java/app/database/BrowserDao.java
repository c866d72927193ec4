/*
 * Singleton holding the SQL for the browser_bookmarks table, with every statement limited to the
 * current account by the browser_vault_uid condition in ALL or WHERE. Selection is a per-row
 * browser_link_selected flag: updateState and setAllSelected write it, getSelectedLinks reads the
 * rows flagged 1 and deleteSelected removes them. Cursors are returned open, and the caller must
 * close them.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.greenrobot.eventbus.EventBus;

import static app.database.DatabaseHelper.accountArgs;
import static app.database.DatabaseHelper.accountQuery;

import events.DataChangedEvent;

/**
 * Bookmarks of browser_bookmarks, limited to rows whose browser_vault_uid is Constant.CURRENT_ACCOUNT.
 */
public class BrowserDao {
    public static BrowserDao instance = null;
    private static final String ALL = "select * from browser_bookmarks where browser_vault_uid = ?";
    private static final String WHERE = "browser_vault_uid = ?";

    public static BrowserDao getInstance() {
        if (instance == null)
            instance = new BrowserDao();
        return instance;
    }


    /** Sort codes 3/4 by creation time, 5/6 by name; odd ascending, even descending. */
    public Cursor getAllLinks(SQLiteDatabase db) {
        int sort = Constant.get_Browser_Sorting();
        // Example: code 4 gives browser_link_created DESC and code 5 gives browser_link_name ASC;
        // any code below 5 sorts by creation time.
        return accountQuery(db, ALL + " order by " + (sort < 5 ? "browser_link_created" : "browser_link_name") + (sort % 2 == 1 ? " ASC" : " DESC"));
    }

    public Cursor findByUrl(String url, SQLiteDatabase db) {
        // String.valueOf turns a null url into the text "null", so a null url matches only a
        // bookmark stored with that text.
        return accountQuery(db, ALL + " and browser_link_url = ?", String.valueOf(url));
    }

    public void deleteByUrl(String url, SQLiteDatabase db) {
        db.delete("browser_bookmarks", WHERE + " and browser_link_url = ?", accountArgs(String.valueOf(url)));
    }

    public Cursor searchLinks(String text, SQLiteDatabase db) {
        // Example: text " ab " becomes "%ab%" and matches any name containing ab; SQLite's LIKE
        // ignores case for ASCII letters.
        return accountQuery(db, ALL + " and browser_link_name like ? order by browser_link_created DESC", "%" + text.trim() + "%");
    }

    public Cursor getSelectedLinks(SQLiteDatabase db) {
        return accountQuery(db, ALL + " and browser_link_selected = 1");
    }

    public void updateState(SQLiteDatabase db, int selected) {
        db.execSQL("UPDATE browser_bookmarks SET browser_link_selected = ? where " + WHERE, new Object[]{selected, Constant.CURRENT_ACCOUNT});
    }

    /** Like updateState, then tells the lists 200 ms later, as NoteDao.setAllNotesSelected does. */
    public void setAllSelected(SQLiteDatabase db, int selected) {
        updateState(db, selected);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The event is posted there 200 ms after the update.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new DataChangedEvent()), 200);
    }

    public void deleteSelected(SQLiteDatabase db) {
        db.delete("browser_bookmarks", WHERE + " and browser_link_selected = 1", accountArgs());
    }
}
