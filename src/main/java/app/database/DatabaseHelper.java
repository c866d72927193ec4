/*
 * Keeps the vault's SQLite database in a hidden folder on external storage and offers
 * save-or-update helpers for contacts, bookmarks, notes, vault files and folders. A lazily built
 * shared instance opens it at schema version 22. onCreate makes six tables, and onUpgrade re-runs
 * it before adding per-account columns. Each save method first queries for an existing row by its
 * key, then inserts or updates, stamping the row with Constant.CURRENT_ACCOUNT so that rows of
 * different vault accounts share one table. The static helpers at the end build argument arrays
 * and cursors whose first bound value is that same account.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;
import com.daltenia.gallerylocker.hide.photo.video.model.ContactsModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String TAG = DatabaseHelper.class.getCanonicalName();
    /**
     * Shared instance, created on the first getInstance call; nothing in this class resets it
     * afterwards.
     */
    public static DatabaseHelper instance = null;
    /**
     * Returns true only when the database file already exists, and marks it writable in that case.
     * Otherwise it creates the missing parent folders and returns false, leaving the file itself
     * for SQLite to create on first open. Failures while making folders are logged, not thrown.
     */
    public static boolean ensureDatabaseFile(){
        File file = new File(Environment.getExternalStorageDirectory()+File.separator+".hiddenphotocalculator"+File.separator+"daltenia.db");

        if(file.exists()){
            file.setWritable(true);
            return true;
        } else {
            try {
                file.getParentFile().mkdirs();
                file.setWritable(true);
            } catch (Exception e){
                Log.d(TAG, e.toString());
            }
        }

        return false;
    }

    /**
     * Synchronized so that concurrent first calls build a single instance from the application
     * context. The folder check runs on every call, so the parent directory is recreated if it was
     * removed after the helper was built.
     */
    public synchronized static DatabaseHelper getInstance(){
        if(instance==null){
            instance = new DatabaseHelper(MainApp.getAppContext());
        }

        try{
            ensureDatabaseFile();
        } catch (Exception e){
            Log.d(TAG, e.toString());
        }
        return instance;
    }

    public Context context;
    public DatabaseHelper(Context context){
        // Passing an absolute path as the database name makes SQLiteOpenHelper open that file
        // rather than one in the app's private database folder. The version 22 given here is what
        // onUpgrade later receives as newVersion.
        super(context, Environment.getExternalStorageDirectory()+File.separator+".hiddenphotocalculator"+File.separator+"daltenia.db", null, 22);
        try {
            // Makes sure the folder exists before any getReadableDatabase or getWritableDatabase
            // call tries to open the file inside it.
            ensureDatabaseFile();
            this.context = context;
        }catch (Exception e){
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Every create method uses IF NOT EXISTS, so onUpgrade can call them all again on an existing
     * database without error.
     */
    public void createPrefsTable(SQLiteDatabase SQLiteDatabase) {
        SQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS prefs_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,prefs_name TEXT,prefs_value TEXT)");
    }
    public void createContactsTable(SQLiteDatabase SQLiteDatabase) {
        SQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_name TEXT,contact_number TEXT,contact_vault_uid INTEGER,contact_selected INTEGER)");
    }
    public void createBrowserBookmarksTable(SQLiteDatabase SQLiteDatabase){
        SQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS browser_bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT,browser_link_name TEXT,browser_link_url TEXT,browser_link_selected INTEGER,browser_vault_uid INTEGER,browser_link_created INTEGER)");
    }
    public void createNotesTable(SQLiteDatabase SQLiteDatabase){
        SQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS notes_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,note_id TEXT,note_title TEXT,note_content TEXT,note_creation_date INTEGER,note_updated_date INTEGER,note_vault_uid INTEGER,note_selected INTEGER)");
    }
    public void createVaultFilesTable(SQLiteDatabase SQLiteDatabase){
        // Each hidden file keeps its original and stored paths, its encrypted name (the key
        // saveVaultFile matches on) and a JSON text column named extra.
        SQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS vault_files_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,vault_uid INTEGER,file_type TEXT,ori_path TEXT,display_name TEXT,path TEXT,encrypted_name TEXT,folder_id INTEGER,folder_name TEXT,folder_path TEXT,mime_type TEXT,size INTEGER,created_date TEXT,modify_date TEXT,add_date TEXT,delete_date TEXT,file_selected INTEGER,extra TEXT)");
    }
    public void createFoldersTable(SQLiteDatabase SQLiteDatabase){
        SQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS folders_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_id TEXT,folder_name TEXT,folder_type INTEGER,folder_created TEXT,folder_updated TEXT,folder_vault_uid INTEGER,folder_selected INTEGER)");
    }

    @Override
    public void onCreate(SQLiteDatabase SQLiteDatabase) {
        // No table references another, so the order of these calls does not matter.
        createContactsTable(SQLiteDatabase);
        createBrowserBookmarksTable(SQLiteDatabase);
        createNotesTable(SQLiteDatabase);
        createVaultFilesTable(SQLiteDatabase);
        createFoldersTable(SQLiteDatabase);
        createPrefsTable(SQLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase SQLiteDatabase, int oldVersion, int newVersion) {
        // Re-running onCreate first adds any table the old file lacks; existing tables are left
        // untouched.
        onCreate(SQLiteDatabase);

        // newVersion is always 22 from the constructor, so this block runs on every upgrade. Each
        // ALTER has its own try because SQLite rejects adding a column that already exists, which
        // is the case for any table onCreate has just made. One failure must not skip the rest.
        // Existing rows get 0 as their account.
        if(newVersion>15){
            try {
                SQLiteDatabase.execSQL("ALTER TABLE folders_table ADD COLUMN folder_vault_uid INTEGER DEFAULT 0");
            } catch (Exception e){
                Log.d(TAG, e.toString());
            }

            try {
                SQLiteDatabase.execSQL("ALTER TABLE browser_bookmarks ADD COLUMN browser_vault_uid INTEGER DEFAULT 0");
            } catch (Exception e){
                Log.d(TAG, e.toString());
            }

            try {
                SQLiteDatabase.execSQL("ALTER TABLE contacts ADD COLUMN contact_vault_uid INTEGER DEFAULT 0");
            } catch (Exception e){
                Log.d(TAG, e.toString());
            }

            try {
                SQLiteDatabase.execSQL("ALTER TABLE notes_table ADD COLUMN note_vault_uid INTEGER DEFAULT 0");
            } catch (Exception e){
                Log.d(TAG, e.toString());
            }
        }
    }

    /* ----------------------------- Contacts functions ---------------------------------------------*/

    public void saveContact(ContactsModel model, Context context, String old_contact_name) {
        // A null name saves nothing. Two lookups scoped to the current account run first: rows
        // already using the new name, and, for an edit, rows holding the old name.
        if (model.contact_Name != null) {
            SQLiteDatabase SQLiteDatabase = getReadableDatabase();
            Cursor old_contact = null;
            Cursor same_name_contact = SQLiteDatabase.rawQuery("select * from contacts where contact_name = ? and contact_vault_uid = ?", new String[]{model.contact_Name, "" + Constant.CURRENT_ACCOUNT});
            if (old_contact_name != null) {
                old_contact = SQLiteDatabase.rawQuery("select * from contacts where contact_name = ? and contact_vault_uid = ?", new String[]{old_contact_name, "" + Constant.CURRENT_ACCOUNT});
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("contact_name", model.contact_Name);
            contentValues.put("contact_number", model.contact_Number);
            contentValues.put("contact_selected", 0);
            contentValues.put("contact_vault_uid", Constant.CURRENT_ACCOUNT);

            // Edit path, taken when the old row exists. Renaming Ann to Bob while a Bob already
            // exists is refused with a toast. Keeping the name Ann, for example to change the
            // number, also matches same_name_contact but passes the equals check, so the row is
            // updated.
            if (old_contact != null && old_contact.getCount() > 0) {
                if (same_name_contact != null && same_name_contact.getCount() > 0 && !model.contact_Name.equals(old_contact_name)) {
                    Toast.makeText(context, context.getString(R.string.you_have_contact_with_name) + model.contact_Name, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, ": Contact already exist");
                } else {
                    // Updates every row of this account that has the old name, and resets
                    // contact_selected to 0.
                    getWritableDatabase().update("contacts", contentValues, "contact_name=? and contact_vault_uid=?", new String[]{old_contact_name, "" + Constant.CURRENT_ACCOUNT});
                    Log.d(TAG, ": Updated contact");
                    Toast.makeText(context, "Contact " + model.contact_Name + " was edited", Toast.LENGTH_SHORT).show();
                }
            } else if (same_name_contact != null && same_name_contact.getCount() > 0) {
                Toast.makeText(context, "You already have contact with name: " + model.contact_Name, Toast.LENGTH_SHORT).show();
                Log.d(TAG, ": Contact already exist");
            } else {
                getWritableDatabase().insert("contacts", "", contentValues);
                Log.d(TAG, ": Insert new contact");
            }
            same_name_contact.close();
            if (old_contact != null) old_contact.close();
        }
    }

    /**
     * Writes without the duplicate-name check of saveContact, so it can leave two contacts with
     * the same name. Every row in the account with the old name is changed.
     */
    public void updateContact(String old_contact_name, String contactNewName, String contactNewNumber) {
        SQLiteDatabase SQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("contact_name", contactNewName);
        contentValues.put("contact_number", contactNewNumber);
        contentValues.put("contact_selected", 0);
        contentValues.put("contact_vault_uid", Constant.CURRENT_ACCOUNT);
        SQLiteDatabase.update("contacts", contentValues, "contact_name=? and contact_vault_uid=?", new String[]{old_contact_name, "" + Constant.CURRENT_ACCOUNT});
    }

    /* ----------------------------- Browser bookmarks functions ---------------------------------------------*/

    public void saveBrowserLink(BrowserModel browserModel, Context context) {
        Cursor query = null;

        if (browserModel != null) {
            // Bookmarks are keyed by display name within the current account, so saving a name
            // that already exists overwrites its URL, created time and selection flag instead of
            // adding a row.
            query = getReadableDatabase().rawQuery("select * from browser_bookmarks where " + "browser_link_name" + " = ? and browser_vault_uid = ?", new String[]{String.valueOf(browserModel.browser_link_Name), "" + Constant.CURRENT_ACCOUNT});
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("browser_link_name", browserModel.browser_link_Name);
        contentValues.put("browser_link_url", browserModel.browser_link_Url);
        contentValues.put("browser_link_created", browserModel.browser_link_Created);
        contentValues.put("browser_link_selected", browserModel.browser_link_Selected);
        contentValues.put("browser_vault_uid", Constant.CURRENT_ACCOUNT);
        if (query == null || query.getCount() <= 0) {
            getWritableDatabase().insert("browser_bookmarks", "", contentValues);
            Log.d(TAG, ": Insert new browser link");
        } else {
            getWritableDatabase().update("browser_bookmarks", contentValues,"browser_link_name=? and browser_vault_uid=?", new String[]{browserModel.browser_link_Name, "" + Constant.CURRENT_ACCOUNT} );
            Log.d(TAG, ": Updated browser link");
        }
        if (query != null) query.close();
    }

    /**
     * Renames by old name: the row found under oldname in this account gets every value of
     * browserModel, with no check that the new name is free.
     */
    public void updateBrowserLink(BrowserModel browserModel, String oldname) {
        SQLiteDatabase SQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("browser_link_name", browserModel.browser_link_Name);
        contentValues.put("browser_link_url", browserModel.browser_link_Url);
        contentValues.put("browser_link_created", browserModel.browser_link_Created);
        contentValues.put("browser_link_selected",  browserModel.browser_link_Selected);
        contentValues.put("browser_vault_uid",  Constant.CURRENT_ACCOUNT);

        SQLiteDatabase.update("browser_bookmarks", contentValues,"browser_link_name=? and browser_vault_uid=?", new String[]{oldname, "" + Constant.CURRENT_ACCOUNT} );
        Log.d(TAG, ": Updated browser link");
    }

    /* ----------------------------- Notes functions ---------------------------------------------*/

    public void saveNote(NotesModel notesModel, Context context) {
        Cursor query = null;
        if (notesModel != null) {
            // Notes are matched on note_id alone, not on the account. The update below therefore
            // also sets a matching note's vault uid to the current account.
            query = getReadableDatabase().rawQuery("select * from notes_table where note_id = ?", new String[]{String.valueOf(notesModel.note_ID)});
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("note_title", notesModel.note_Title);
        contentValues.put("note_content", notesModel.note_Content);
        contentValues.put("note_creation_date", notesModel.note_Creation_Date);
        contentValues.put("note_updated_date", notesModel.note_Update_Date);
        contentValues.put("note_selected",  notesModel.note_Selected);
        contentValues.put("note_id",  notesModel.note_ID);
        contentValues.put("note_vault_uid",  Constant.CURRENT_ACCOUNT);

        // An empty lookup means the note_id is new, so a row is inserted; otherwise every row with
        // that note_id is overwritten.
        if (query == null || query.getCount() <= 0) {
            getWritableDatabase().insert("notes_table", "", contentValues);
            Log.d(TAG, ": Insert new note");
        } else {
            getWritableDatabase().update("notes_table", contentValues,"note_id=?", new String[]{notesModel.note_ID} );
            Log.d(TAG, ": Updated note");
        }
        if (query != null) query.close();
    }

    /* ----------------------------- Files functions ---------------------------------------------*/

    public void saveVaultFile(AllFilesCursorModel allFilesCursorModel) {
        // A null model returns before any database work.
        if (allFilesCursorModel == null) return;
        JSONObject json_extra = new JSONObject();
        try {
            // extra is parsed as JSON array text and stored wrapped in an object under
            // uniqueArrays. If parsing fails, the error is printed and the stored text is an empty
            // object, {}.
            JSONArray uniqueArrays = new JSONArray(allFilesCursorModel.extra);
            json_extra.put("uniqueArrays", uniqueArrays);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String imagesJson = json_extra.toString();


        Cursor query = null;

        if (allFilesCursorModel != null) {
            // Files are matched by encrypted_name across all accounts, and the update also
            // rewrites vault_uid to the current account. folder_path is not written here, so an
            // update keeps its prior value and an insert leaves it null.
            query = getReadableDatabase().rawQuery("select * from vault_files_table where vault_files_table.encrypted_name = ?", new String[]{String.valueOf(allFilesCursorModel.encrypted_name)});
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("vault_uid", Constant.CURRENT_ACCOUNT);
        contentValues.put("file_type",  allFilesCursorModel.file_type);
        contentValues.put("ori_path", allFilesCursorModel.ori_Path);
        contentValues.put("display_name",  allFilesCursorModel.display_name);
        contentValues.put("path",  allFilesCursorModel.path);
        contentValues.put("encrypted_name",  allFilesCursorModel.encrypted_name);
        contentValues.put("folder_id", allFilesCursorModel.folder_id);
        contentValues.put("folder_name", allFilesCursorModel.folder_name);
        contentValues.put("mime_type", allFilesCursorModel.mime_type);
        contentValues.put("size",  allFilesCursorModel.size);
        contentValues.put("created_date",  allFilesCursorModel.created_date);
        contentValues.put("modify_date",  allFilesCursorModel.modify_date);
        contentValues.put("add_date",  allFilesCursorModel.add_date);
        contentValues.put("delete_date",  allFilesCursorModel.delete_date);
        contentValues.put("file_selected",  allFilesCursorModel.file_selected);
        contentValues.put("extra", imagesJson);

        if (query == null || query.getCount() <= 0) {
            getWritableDatabase().insert("vault_files_table", "", contentValues);
            Log.d(TAG, ": Insert new file");
        } else {
            getWritableDatabase().update("vault_files_table", contentValues,"encrypted_name=?", new String[]{allFilesCursorModel.encrypted_name} );
            Log.d(TAG, ": Updated file");
        }
        if (query != null) query.close();

    }

    /* ----------------------------- Folders functions ---------------------------------------------*/

    public void saveFolder(FolderModel folderModel) {
        Cursor query = null;
        if (folderModel != null) {
            // A folder is identified by type, account and folder_id together, so the same
            // folder_id under another type is a separate row.
            query = getReadableDatabase().rawQuery("select * from folders_table where folder_type = ? and folder_vault_uid = ? and folders_table.folder_id = ?", new String[]{"" + folderModel.folder_type, "" + Constant.CURRENT_ACCOUNT, String.valueOf(folderModel.folder_id)});
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("folder_id", folderModel.folder_id);
        contentValues.put("folder_name", folderModel.folder_name);
        contentValues.put("folder_type", folderModel.folder_type);
        contentValues.put("folder_created", folderModel.folder_created);
        contentValues.put("folder_updated", folderModel.folder_updated);
        contentValues.put("folder_selected",  folderModel.folder_selected);
        contentValues.put("folder_vault_uid", Constant.CURRENT_ACCOUNT);

        if (query == null || query.getCount() <= 0) {
            getWritableDatabase().insert("folders_table", "", contentValues);
            Log.d(TAG, ": Insert new folder link");
        } else {
            // The update uses the same three keys as the lookup, so the rows rewritten are the
            // ones the lookup found.
            getWritableDatabase().update("folders_table", contentValues,"folder_id=? and folder_type=? and folder_vault_uid=?", new String[]{folderModel.folder_id, "" + folderModel.folder_type, "" + Constant.CURRENT_ACCOUNT} );
            Log.d(TAG, ": Updated folder link");
        }
        if (query != null) query.close();
    }


    /** The current account's id, then the other arguments of a query. */
    public static String[] accountArgs(String... more) {
        // Example: with account 3, accountArgs("7", "x") gives {"3", "7", "x"}, and with no
        // arguments it gives just {"3"}. The SQL must therefore put the account placeholder first.
        String[] a = new String[more.length + 1];
        a[0] = "" + Constant.CURRENT_ACCOUNT;
        System.arraycopy(more, 0, a, 1, more.length);
        return a;
    }

    /** Runs a query whose first argument is the current account, on its first row. */
    public static Cursor accountQuery(SQLiteDatabase db, String sql, String... more) {
        // The result of moveToFirst is ignored. On an empty result the cursor comes back with no
        // current row, so callers must check getCount before reading columns.
        Cursor cursor = db.rawQuery(sql, accountArgs(more));
        cursor.moveToFirst();
        return cursor;
    }
}
