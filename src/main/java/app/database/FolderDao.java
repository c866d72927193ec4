/*
 * Reads and writes folders_table rows for the current vault account. It can delete one folder,
 * fetch selected, named, sorted or searched folders, and set the folder_selected flag for one
 * folder or in bulk. Every method takes the caller's SQLiteDatabase but falls back to the shared
 * DatabaseHelper when that handle is closed. Account, type and selection values are placed in the
 * SQL text as quoted literals, while folder ids, names and search terms are bound as arguments.
 * Query methods return an open cursor moved to its first row, which the caller must close.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import events.DataChangedEvent;
import org.greenrobot.eventbus.EventBus;

public class FolderDao {

    public String TAG = FolderDao.class.getCanonicalName();

    /**
     * Lazily created and not synchronized; instances hold nothing but TAG, so any instance behaves
     * the same.
     */
    public static FolderDao instance;

    public static FolderDao getInstance() {
        if (instance == null) {
            instance = new FolderDao();
        }
        return instance;
    }

    public void deleteFolder(SQLiteDatabase sqLiteDatabase, FolderModel folderModel) {
        try {
            // A closed handle is replaced by the shared helper's database. getReadableDatabase
            // returns a writable connection unless the file can only be opened read-only, which is
            // why a delete can still run on it.
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
            }
            // The id is trimmed before binding, so the stored folder_id must equal the trimmed
            // value to match. Errors are logged and swallowed, so callers cannot tell whether a
            // row was removed.
            sqLiteDatabase.execSQL("delete from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_id = ? and folder_type ='" + folderModel.folder_type + "'", new Object[]{folderModel.folder_id.trim()});
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    public Cursor getAllSelectedFolders(SQLiteDatabase sqLiteDatabase) {
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // The quoted '1' is compared as a number because folder_selected has INTEGER affinity, so
        // it matches rows saved with 1.
        String sql = "select * from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_selected ='" + "1" + "'";
        Log.d("selection", sql);
        Cursor select_all_files = sqLiteDatabase.rawQuery(sql, null);
        if (select_all_files.moveToFirst()) {
            while (select_all_files.moveToNext()) {
                select_all_files.getCount();
            }
        }
        // Leaves the cursor on its first row for the caller.
        select_all_files.moveToFirst();
        return select_all_files;
    }

    public Cursor getFolderByTypeAndName(int type, String folder_name, SQLiteDatabase sqLiteDatabase) {
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // An exact, case-sensitive name match within one type. The cursor is moved to its first
        // row, which may not exist.
        String sql = "select * from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_type = '" + type + "'and folder_name = ?";
        Log.d("selection", sql);
        Cursor select_all_files = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(folder_name)});

        select_all_files.moveToFirst();

        return select_all_files;
    }

    public Cursor getFoldersSorted(SQLiteDatabase sqLiteDatabase, int type) {
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        }
        String sql;

        // Types 1, 2 and 3 read the image, video and audio sort settings; any other type uses the
        // files setting.
        if (type == 1) {
            sql = buildFolderSortQuery(Constant.get_Image_folders_Sorting(), type);
        } else if (type == 2) {
            sql = buildFolderSortQuery(Constant.get_Video_folders_Sorting(), type);
        } else if (type == 3) {
            sql = buildFolderSortQuery(Constant.get_Audio_folders_Sorting(), type);
        } else {
            sql = buildFolderSortQuery(Constant.get_Fildes_folders_Sorting(), type);
        }

        Log.d("selection", sql);
        Cursor select_all_files = sqLiteDatabase.rawQuery(sql, null);
        if (select_all_files.moveToFirst()) {
            while (select_all_files.moveToNext()) {
                select_all_files.getCount();
            }
        }
        select_all_files.moveToFirst();
        return select_all_files;
    }

    /**
     * Maps a sort setting to SQL: 3 and 4 order by folder_created ascending and descending, and 5
     * and 6 do the same by folder_name. Example: sortType 4 with type 1 gives this account's
     * type-1 folders newest first. folder_created is TEXT, so this is a text ordering. Any other
     * sortType returns null.
     */
    public String buildFolderSortQuery(int sortType, int type) {
        if (sortType == 3) {
            return "select * from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_type = '" + type + "' ORDER by folder_created ASC";
        } else if (sortType == 4) {
            return "select * from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_type = '" + type + "' ORDER by folder_created DESC";
        } else if (sortType == 5) {
            return "select * from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_type = '" + type + "' ORDER by folder_name ASC";
        } else if (sortType == 6) {
            return "select * from folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_type = '" + type + "' ORDER by folder_name DESC";
        }
        return null;
    }

    public Cursor searchFolders(String search_folder, int type, SQLiteDatabase sqLiteDatabase) {
        try {
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
            }
            // A null term returns null before querying, and any exception also ends in null, so
            // callers must handle a null cursor.
            if (search_folder == null) {
                return null;
            }
            String sql = "SELECT * FROM folders_table where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folders_table.folder_name like ? and folder_type = '" + type + "'ORDER by folders_table.folder_created DESC";
            Log.d("selection", sql);

            // The term is trimmed and wrapped in %, so " trip " matches any name containing trip.
            // SQLite's LIKE ignores case for ASCII letters. Results come newest created first.
            Cursor select_all_files = sqLiteDatabase.rawQuery(sql, new String[]{"%" + search_folder.trim() + "%"});
            if (select_all_files.moveToFirst()) {
                while (select_all_files.moveToNext()) {
                    select_all_files.getCount();
                }
            }
            select_all_files.moveToFirst();
            return select_all_files;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

        return null;
    }

    public void updateFolderSelected(int selected, FolderModel folderModel, SQLiteDatabase sqLiteDatabase) {
        try {
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
            }
            // Sets the flag on one folder, matched by account, trimmed id and type; failures are
            // only logged.
            sqLiteDatabase.execSQL("UPDATE  folders_table SET folder_selected = '" + selected + "'where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_id = ? and folder_type = '" + folderModel.folder_type + "'", new Object[]{folderModel.folder_id.trim()});
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    public void setAllFoldersSelected(SQLiteDatabase sqLiteDatabase, int selected) {
        try {
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
            }
            // Changes every folder of the account across all types, except rows with the four
            // default folder names, which keep their current flag.
            sqLiteDatabase.execSQL("UPDATE  folders_table SET folder_selected = '" + selected + "'" +
                    " where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_name is not 'Default images' and folder_name is not 'Default videos' and folder_name is not 'Default audios' and folder_name is not 'Default files'");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    public void setAllFoldersSelectedByType(SQLiteDatabase sqLiteDatabase, int folderType, int selected) {
        try {
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
            }
            Log.e(TAG, "selecteUnselectAllFoldersByType: i2-->" + selected);
            Log.e(TAG, "selecteUnselectAllFoldersByType: i-->" + folderType);
            // Like setAllFoldersSelected, but limited to one folder type.
            sqLiteDatabase.execSQL("UPDATE  " +
                    "folders_table SET folder_selected = '" + selected + "'where folder_vault_uid = '"+Constant.CURRENT_ACCOUNT+"' and folder_type = '" + folderType +
                    "'and folder_name is not 'Default images' and folder_name is not 'Default videos' and folder_name is not 'Default audios' and folder_name is not 'Default " +
                    "files'");

            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one. Otherwise the constructor throws, the catch logs it, and no
            // event is posted even though the update already ran. After 200 ms, DataChangedEvent
            // goes to the default EventBus.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DataChangedEvent());
                }
            }, 200);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }
}
