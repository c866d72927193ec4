/*
 * Data-access code for the vault_files_table rows of the account in Constant.CURRENT_ACCOUNT,
 * reached through one lazily created shared instance. Each public method takes a SQLiteDatabase
 * and either runs an UPDATE or DELETE, catching and logging any exception, or runs a SELECT and
 * hands back a Cursor. The SELECT text comes from the build*Query methods, which pick an ORDER BY
 * or grouping from a sort code read from Constant per file type. Rows whose delete_date equals the
 * shared deleteDate field count as live, and rows with any other value count as deleted. Several
 * writes post an EventBus event afterwards, most of them 200 ms later through a Handler, so
 * screens reload after the change.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import events.DataChangedEvent;
import events.DeleteFilesEvent;
import events.MovedFilesEvent;
import events.ReloadAdapterEvent;

import java.util.Calendar;

public class VaultFileDao {

    // This is a simple class which just executes queries on database

    public static VaultFileDao vaultFileDao;

    /**
     * Log tag used by most of the catch blocks in the write methods.
     */
    public String tag =  VaultFileDao.class.getCanonicalName();

    /**
     * Value of delete_date that marks a row as live. Every query builder concatenates it when the
     * query is built, so changing this field changes what every later query treats as live or
     * deleted. moveFilesToFolder writes it back into delete_date, which makes moved rows live
     * again.
     */
    public String deleteDate = "";

    /**
     * Creates the instance on the first call and returns the same object after that. No database
     * work happens here.
     */
    public static VaultFileDao getInstance() {
        if (vaultFileDao == null)
            vaultFileDao = new VaultFileDao();
        return vaultFileDao;
    }

    /**
     * Removes the one row for the current account whose encrypted_name and file_type match.
     * encrypted_name is bound as a parameter, while the account and type are concatenated into the
     * SQL text. A failure is only logged, and no event is posted.
     */
    public void deleteFileByName(String encrypted_name, int type, SQLiteDatabase database) {
        String statement = "";
        try {
            // If the caller's handle is closed, a writable database from DatabaseHelper is swapped
            // in. This reassigns only the local parameter, and the caller's reference is left as
            // it was. Every method here repeats this check.
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }
            statement = "DELETE FROM  vault_files_table where vault_uid = '"
                    + Constant.CURRENT_ACCOUNT + "' and encrypted_name = ? and file_type = '" + type + "'";
            database.execSQL(statement, new Object[]{encrypted_name});
        } catch (Exception ex) {
            // The exception is swallowed after logging, so callers get no signal that the delete
            // failed.
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Removes every row of this type that the current account has marked with file_selected = 1,
     * whether live or deleted, then schedules a ReloadAdapterEvent.
     */
    public void deleteSelectedFiles(SQLiteDatabase database, int type) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }
            statement = "DELETE FROM  vault_files_table where vault_uid = '"
                    + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and file_selected = 1";
            database.execSQL(statement);
            // new Handler() binds to the calling thread's Looper, so the event is posted on that
            // thread 200 ms after the delete. On a thread with no Looper the constructor throws.
            // The catch below then logs it: the delete has already run, but no event is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ReloadAdapterEvent());
                }
            }, 200L);
        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Permanently removes the current account's rows that were soft-deleted more than 30 days ago.
     * getExpiredFilesCursor uses the same condition to read those rows.
     */
    public void deleteExpiredFiles(SQLiteDatabase database) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }
            // The gap is counted in days from today's date. For a delete_date on day D, day D+31
            // gives 31 > 30 and the row is removed, while day D+30 gives exactly 30 and the row is
            // kept. A delete_date that SQLite cannot read as a date makes julianday return NULL,
            // so that row never matches.
            statement = "delete from vault_files_table where vault_uid = '"
                    + Constant.CURRENT_ACCOUNT + "' and (julianday(date('now')) - julianday(delete_date)) > 30";
            database.execSQL(statement);
        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }


    /**
     * Returns every selected row of the current account, across all types and both live and
     * deleted rows. Unlike the write methods, it does not catch query errors.
     */
    public Cursor getSelectedFiles(SQLiteDatabase database) {
        String query = "";
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        query = "select * from vault_files_table where vault_uid = '"
                + Constant.CURRENT_ACCOUNT + "' and file_selected ='1'";

        Log.d("selection", query);

        Cursor cursor = database.rawQuery(query, null);
        // Steps through every row without reading any. The rewind below then leaves the returned
        // cursor on its first row. With no rows, moveToFirst returns false, and the cursor has no
        // current row.
        if (cursor.moveToFirst()) {
            do {
                // DO nothing
            } while (cursor.moveToNext());
        }
        // Callers receive the cursor already on row 0, so they read the first row before calling
        // moveToNext.
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Same as getSelectedFiles, but limited to one file_type. The table-qualified column name does
     * not change the result.
     */
    public Cursor getSelectedFilesByType(SQLiteDatabase database, int type) {
        String query = "";
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        query = "select * from vault_files_table where vault_uid = '"
                + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and vault_files_table.file_selected ='1'";
        Log.d("selection", query);

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // DO nothing
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        return cursor;
    }


    /**
     * Lists the soft-deleted rows of one type, meaning rows whose delete_date differs from
     * deleteDate. The sort order comes from Constant.get_Deleted_Files_Sorting().
     */
    public Cursor getDeletedFiles(SQLiteDatabase database, int type) {
        String query = "";
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // Only sort codes 5 to 10 produce SQL here. Any other code yields null, which then goes
        // straight to rawQuery.
        query = buildDeletedFilesQuery(Constant.get_Deleted_Files_Sorting(), type);
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // DO nothing
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Lists the live rows of one type, optionally inside one folder. A null folderId means the
     * whole account. The ORDER BY comes from the sort code stored for that type.
     */
    public Cursor getSortedFiles(SQLiteDatabase database, String folderId, int type) {
        String query = null;
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        // Types 1 to 4 choose the image, video, audio or file sort code. For any other type, query
        // stays null when it reaches rawQuery.
        if (type == 1) {
            query = buildFilesQuery(Constant.get_Image_Sorting(), folderId, type);
        } else if (type == 2) {
            query = buildFilesQuery(Constant.get_Video_Sorting(), folderId, type);
        } else if (type == 3) {
            query = buildFilesQuery(Constant.get_Audio_Sorting(), folderId, type);
        } else if (type == 4) {
            query = buildFilesQuery(Constant.get_File_Sorting(), folderId, type);
        }
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // DO nothing
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Looks up a row of the current account by encrypted_name. The name is bound as a parameter,
     * so quotes in it need no escaping.
     */
    public Cursor getFileByName(SQLiteDatabase database, String encrypted_name) {
        String query = "";
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        query = "select * from vault_files_table where vault_uid = '"
                + Constant.CURRENT_ACCOUNT + "' and encrypted_name = ?";
        Log.d("selection", query);

        // Surrounding whitespace is trimmed from the name before binding, so " abc " matches a
        // stored "abc". deleteFileByName binds its name untrimmed.
        Cursor cursor = database.rawQuery(query, new String[]{encrypted_name.trim()});
        if (cursor.moveToFirst()) {
            do {
                // DO nothing
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Fetches the live rows of one type that fall into a single group label. The label is one
     * produced by getGroupCounts for the same type, folder and sort code, such as a date, a first
     * letter or a size bucket like "1-10mb".
     */
    public Cursor getFilesInGroup(SQLiteDatabase database, String grouping, int type, String folderId) {
        String query = null;
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        if (type == 1) {
            query = buildGroupFilesQuery(Constant.get_Image_Sorting(), folderId, grouping, type);
        } else if (type == 2) {
            query = buildGroupFilesQuery(Constant.get_Video_Sorting(), folderId, grouping, type);
        } else if (type == 3) {
            query = buildGroupFilesQuery(Constant.get_Audio_Sorting(), folderId, grouping, type);
        } else if (type == 4) {
            query = buildGroupFilesQuery(Constant.get_File_Sorting(), folderId, grouping, type);
        }
        Log.d("selection", query);

        Cursor cursor;
        // Unlike the other readers, a failing query returns null instead of throwing. A successful
        // cursor is returned unpositioned, so callers start with moveToNext or moveToFirst.
        try {
            cursor = database.rawQuery(query, null);

        } catch (Exception ex) {
            return null;
        }
        return cursor;
    }

    /**
     * Builds the SELECT for soft-deleted rows of one type in the current account. Code 5 or 6
     * sorts by display_name, 7 or 8 by size, and 9 or 10 by delete_date, with odd codes ascending
     * and even codes descending.
     */
    public final String buildDeletedFilesQuery(int sortType, int type) {
        switch (sortType) {

            case 5:
                return "select * from vault_files_table where vault_uid = '"
                        + Constant.CURRENT_ACCOUNT + "' and delete_date <> '" + deleteDate + "' and file_type = '"
                        + type + "' " +
                        "order by display_name ASC";
            case 6:
                return "select * from vault_files_table where vault_uid = '"
                        + Constant.CURRENT_ACCOUNT + "' and delete_date <> '" + deleteDate + "' and file_type = '"
                        + type + "' " +
                        "order by display_name DESC";

            case 7:
                return "select * from vault_files_table where vault_uid = '"
                        + Constant.CURRENT_ACCOUNT + "' and delete_date <> '" + deleteDate + "' and file_type = '"
                        + type + "' " +
                        "order by size ASC";

            case 8:
                return "select * from vault_files_table where vault_uid = '"
                        + Constant.CURRENT_ACCOUNT + "' and delete_date <> '" + deleteDate + "' and file_type = '"
                        + type + "' " +
                        "order by size DESC";

            case 9:
                return "select * from vault_files_table where vault_uid = '"
                        + Constant.CURRENT_ACCOUNT + "' and delete_date <> '" + deleteDate + "' and file_type = '"
                        + type + "' " +
                        "order by delete_date ASC";

            case 10:
                return "select * from vault_files_table  where vault_uid = '"
                        + Constant.CURRENT_ACCOUNT + "' and delete_date <> '" + deleteDate + "' and file_type = '"
                        + type + "' " +
                        "order by delete_date DESC";
        }
        // Sort codes outside 5 to 10 fall through to null.
        return null;
    }

    /**
     * Builds the SELECT for live rows of one type, ordered by sort code. Code 1 or 2 sorts by
     * add_date, 3 or 4 by created_date, 5 or 6 by display_name, and 7 or 8 by size, with odd codes
     * ascending and even codes descending. A non-null folderId adds a folder_id filter.
     */
    public final String buildFilesQuery(int sortType, String folderId, int type) {
        if (folderId != null) {
            // Single quotes in the folder id are doubled, so an id like a'b becomes 'a''b' in the
            // SQL and the string literal stays closed.
            folderId = escapeLiteral(folderId);
        }
        switch (sortType) {

            case 1:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by add_date ASC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'" +
                            "and folder_id = '" + folderId + "' order by add_date ASC";
                }

            case 2:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by add_date DESC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'" +
                            "and folder_id = '" + folderId + "' order by add_date DESC";
                }


            case 3:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by created_date ASC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'" +
                            "and folder_id = '" + folderId + "' order by created_date ASC";
                }

            case 4:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by created_date DESC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'" +
                            "and folder_id = '" + folderId + "' order by created_date DESC";
                }

            case 5:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by display_name ASC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'and folder_id = '" + folderId + "' order by display_name ASC";
                }


            case 6:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by display_name DESC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'and folder_id = '" + folderId + "' order by display_name DESC";
                }

            case 7:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by size ASC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'and folder_id = '" + folderId + "' order by size ASC";
                }


            case 8:
                if (folderId == null) {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "' " +
                            "order by size DESC";
                } else {
                    return "select * from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' and file_type = '"
                            + type + "'and folder_id = '" + folderId + "' order by size DESC";
                }

            // Codes 9 and 10 exist only for the deleted list. Here they, and any other unknown
            // code, return null.
            default:
                return null;

        }
    }

    /**
     * Builds the SELECT for the live rows in one group, with grouping as the group label. For sort
     * codes 1 to 4 the label is a date compared with date(add_date) or date(created_date). For
     * codes 5 and 6 it is the first character of display_name. For codes 7 and 8 it is a size
     * bucket name turned into byte limits. grouping must not be null, because equals is called on
     * it first.
     */
    public final String buildGroupFilesQuery(int sortType, String folderId, String grouping, int type) {

        String lowerLimit = "";
        String upperLimit = "";

        // Size group labels map to byte ranges
        if (grouping.equals("0-1mb")) {
            // 0-1 MB size
            lowerLimit = "0";
            // 1048576 is 1024*1024 bytes. The same bound appears in the size-bucket SQL of
            // buildGroupCountQuery, so a label and its row count describe the same range.
            upperLimit = "1048576";

        } else if (grouping.equals("1-10mb")) {
            // 1-10 MB size
            lowerLimit = "1048576";
            // 10485760 is 10*1024*1024 bytes.
            upperLimit = "10485760";

        } else if (grouping.equals("10-100mb")) {
            // 10-100 MB size
            lowerLimit = "10485760";
            // 104857600 is 100*1024*1024 bytes.
            upperLimit = "104857600";

        } else if (grouping.equals("100mb>")) {
            // 100 > MB size
            lowerLimit = "104857600";
            // The top bucket's upper limit, 1048576000000, equals 1000000*1024*1024, matching the
            // last bucket in buildGroupCountQuery.
            upperLimit = "1048576000000";
        }

        // The bucket names above are matched against the raw label first. Quote-doubling happens
        // only afterwards, for the label's use as a string literal in the date and letter cases.
        grouping = escapeLiteral(grouping);
        if (folderId != null) {
            folderId = escapeLiteral(folderId);
        }

        switch (sortType) {
            // The inner SELECT adds a group_a column holding the calendar date of add_date. The
            // outer WHERE keeps only the current account's live rows of this type whose date
            // equals the trimmed label, for example '2020-01-05'.
            case 1:
                if (folderId == null) {
                    return "select * from (select date(add_date) as group_a, *from vault_files_table order by add_date ASC) where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and group_a = '"
                            + grouping.trim() + "'";
                } else {
                    return "select * from (select date(add_date) as group_a, *from vault_files_table order by add_date ASC) where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId.trim() + "' and group_a = '"
                            + grouping.trim() + "'";
                }


            case 2:
                if (folderId == null) {
                    return "select * from (select date(add_date) as group_a, " +
                            "*from vault_files_table order by add_date DESC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' " +
                            "and group_a = '" + grouping.trim() + "'";
                } else {
                    return "select * from (select date(add_date) as group_a, " +
                            "*from vault_files_table order by add_date DESC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' " +
                            "and folder_id = '" + folderId.trim() + "' and group_a = '" + grouping.trim() + "'";
                }

            case 3:
                if (folderId == null) {
                    return "select * from (select date(created_date) as group_a, " +
                            "*from vault_files_table order by created_date ASC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' " +
                            "and group_a = '" + grouping.trim() + "'";
                } else {
                    return "select * from (select date(created_date) as group_a, " +
                            "*from vault_files_table order by created_date ASC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' " +
                            "and folder_id = '" + folderId.trim() + "' and group_a = '" + grouping.trim() + "'";
                }

            case 4:
                if (folderId == null) {
                    return "select * from (select date(created_date) as group_a, " +
                            "*from vault_files_table order by created_date DESC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' " +
                            "and group_a = '" + grouping.trim() + "'";
                } else {
                    return "select * from (select date(created_date) as group_a, " +
                            "*from vault_files_table order by created_date DESC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' " +
                            "and folder_id = '" + folderId.trim() + "' and group_a = '" + grouping.trim() + "'";
                }

            // group_a is the first character of display_name, so a label of "A" selects names
            // starting with uppercase A. The comparison is case-sensitive, so names starting with
            // "a" do not match. With a folder, the folder filter sits inside the inner SELECT, not
            // in the outer WHERE.
            case 5:
                if (folderId == null) {
                    return "select * from (select substr(display_name,1,1) as group_a, * from vault_files_table order by display_name ASC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' " +
                            "and delete_date = '" + deleteDate + "' and group_a = '" + grouping.trim() + "'";
                } else {
                    return "select * from (select substr(display_name,1,1) as group_a, * from vault_files_table  where folder_id = '" + folderId + "' order by display_name ASC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' " +
                            "and delete_date = '" + deleteDate + "' and group_a = '" + grouping.trim() + "'";
                }

            case 6:
                if (folderId == null) {
                    return "select * from (select substr(display_name,1,1) as group_a, * from vault_files_table order by display_name DESC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' " +
                            "and delete_date = '" + deleteDate + "' and group_a = '" + grouping.trim() + "'";
                } else {
                    return "select * from (select substr(display_name,1,1) as group_a, * from vault_files_table  where folder_id = '" + folderId + "'" +
                            "order by display_name DESC) where " +
                            "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' " +
                            "and delete_date = '" + deleteDate + "' and group_a = '" + grouping.trim() + "'";
                }

            // No group_a column is made here. The size limits are put in as quoted strings, and
            // the range check uses BETWEEN, which includes both ends.
            case 7:
                if (folderId == null) {
                    return "SELECT * from vault_files_table where vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' " +
                            " and file_type = '" + type + "' and size BETWEEN '" + lowerLimit + "' and '" + upperLimit + "' " +
                            " ORDER by size ASC";
                } else {
                    return "SELECT * from vault_files_table where vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and delete_date = '" + deleteDate + "' " +
                            " and file_type = '" + type + "' and size BETWEEN '" + lowerLimit + "' and '" + upperLimit + "' " +
                            " ORDER by size ASC";
                }

            case 8:
                if (folderId == null) {
                    return "SELECT * from vault_files_table where vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and delete_date = '" + deleteDate + "' " +
                            " and file_type = '" + type + "' and size BETWEEN '" + lowerLimit + "' and '" + upperLimit + "' " +
                            " ORDER by size DESC";
                } else {
                    return "SELECT * from vault_files_table where vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and delete_date = '" + deleteDate + "' " +
                            " and file_type = '" + type + "' and size BETWEEN '" + lowerLimit + "' and '" + upperLimit + "' " +
                            " ORDER by size DESC";
                }
        }
        // Sort codes other than 1 to 8 return null.
        return null;
    }

    /**
     * Returns the current account's rows that deleteExpiredFiles would remove, positioned on the
     * first row. Read it before calling deleteExpiredFiles, for example to act on the stored
     * files, since the rows are gone afterwards.
     */
    public Cursor getExpiredFilesCursor(SQLiteDatabase database) {
        // Condition to get expired files where date is 30 days before current date
        Cursor cursor;
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        String query = "select * from vault_files_table  where vault_uid = '"
                + Constant.CURRENT_ACCOUNT + "' and (julianday(date('now')) - julianday(delete_date)) > 30";
        // The 30-day rule matches deleteExpiredFiles exactly, so both methods select the same rows
        // on the same day.
        cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                // Do nothing
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        return cursor;
    }


    /**
     * Builds the query that lists each group label of one type's live rows with its row count, in
     * the order of the sort code. Its labels are the ones buildGroupFilesQuery expects as
     * grouping. Codes 1 to 4 group by date, 5 and 6 by first character of display_name, and 7 and
     * 8 by fixed size buckets.
     */
    public final String buildGroupCountQuery(int sortType, String folderId, int type) {
        if (folderId != null) {
            folderId = escapeLiteral(folderId);
        }
        switch (sortType) {
            case 1:
                if (folderId == null) {
                    // Each result row is a date string in group_a and the number of live rows
                    // added on that day in count. Grouping again by date(group_a) gives the same
                    // groups, because group_a is already a date.
                    return "select date(add_date) as group_a, count(add_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by date(group_a)  ORDER by group_a ASC";
                } else {
                    return "select date(add_date) as group_a, count(add_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and delete_date = '" + deleteDate + "' and file_type = '" + type + "' group by date(group_a)  ORDER by group_a ASC";
                }


            case 2:
                if (folderId == null) {
                    return "select date(add_date) as group_a, count(add_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by date(group_a)  ORDER by group_a DESC";
                } else {
                    return "select date(add_date) as group_a, count(add_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and delete_date = '" + deleteDate + "' and file_type = '" + type + "' group by date(group_a)  ORDER by group_a DESC";
                }


            case 3:
                if (folderId == null) {
                    return "select date(created_date) as group_a, count(created_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by date(group_a)  ORDER by group_a ASC";
                } else {
                    return "select date(created_date) as group_a, count(created_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by date(group_a)  ORDER by group_a ASC";
                }


            case 4:
                if (folderId == null) {
                    return "select date(created_date) as group_a, count(created_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by date(group_a)  ORDER by group_a DESC";
                } else {
                    return "select date(created_date) as group_a, count(created_date) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by date(group_a)  ORDER by group_a DESC";
                }


            case 5:
                if (folderId == null) {
                    // Names are grouped by their first character. For example, "Beach" and "Bike"
                    // form one row with group_a "B" and count 2.
                    return "select substr(display_name,1,1) as group_a, count(display_name) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by substr(display_name,1,1) ORDER by group_a ASC";
                } else {
                    return "select substr(display_name,1,1) as group_a, count(display_name) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by substr(display_name,1,1) ORDER by group_a ASC";
                }


            case 6:
                if (folderId == null) {
                    return "select substr(display_name,1,1) as group_a, count(display_name) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by substr(display_name,1,1) ORDER by group_a DESC";
                } else {
                    return "select substr(display_name,1,1) as group_a, count(display_name) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and folder_id = '" + folderId + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' group by substr(display_name,1,1) ORDER by group_a DESC";
                }


            // One SELECT per size bucket is joined with UNION, giving at most four rows. The outer
            // WHERE count <> 0 drops empty buckets, so a type with only small files yields just
            // one "0-1mb" row.
            case 7:
                if (folderId == null) {
                    // SQLite reads a double-quoted token that names no column as a string literal,
                    // which is how the bucket names reach group_a. Sorting the labels as text also
                    // sorts them by size: "0-1mb" < "1-10mb" < "10-100mb" < "100mb>", because '-'
                    // sorts before '0'.
                    return "select * from (SELECT  \"0-1mb\" as group_a, count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and size BETWEEN 0 and 1024*1024 " +
                            "\nUNION \nSELECT  \"1-10mb\" as group_a,count(*) as count  from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and size BETWEEN 1024*1024 and 10*1024*1024" +
                            "\nUNION \nSELECT \"10-100mb\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and size BETWEEN 10*1024*1024 and 100*1024*1024" +
                            "\nUNION \nSELECT \"100mb>\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and  size BETWEEN 100*1024*1024 and 1000000*1024*1024" +
                            " order by group_a ASC) where count <> 0";
                } else {
                    return "select * from (SELECT  \"0-1mb\" as group_a, count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' " +
                            " and size BETWEEN 0 and 1024*1024 " +
                            "\nUNION \nSELECT  \"1-10mb\" as group_a,count(*) as count  from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' and size BETWEEN 1024*1024 and 10*1024*1024" +
                            "\nUNION \nSELECT \"10-100mb\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' and size BETWEEN 10*1024*1024 and 100*1024*1024" +
                            "\nUNION \nSELECT \"100mb>\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' and size BETWEEN 100*1024*1024 and 1000000*1024*1024" +
                            " order by group_a ASC) where count <> 0";
                }


            // Same four buckets as code 7, but the final ORDER BY runs DESC, so "100mb>" comes
            // first.
            case 8:
                if (folderId == null) {
                    return "select * from (SELECT  \"0-1mb\" as group_a, count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and size BETWEEN 0 and 1024*1024 " +
                            "\nUNION \nSELECT  \"1-10mb\" as group_a,count(*) as count  from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and " +
                            " size BETWEEN 1024*1024 and 10*1024*1024" +
                            "\nUNION \nSELECT \"10-100mb\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and size BETWEEN 10*1024*1024 and 100*1024*1024" +
                            "\nUNION \nSELECT \"100mb>\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and " +
                            " size BETWEEN 100*1024*1024 and 1000000*1024*1024 " +
                            "order by group_a DESC) where count <> 0";
                } else {
                    return "select * from (SELECT  \"0-1mb\" as group_a, count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' " +
                            " and size BETWEEN 0 and 1024*1024 " +
                            "\nUNION \nSELECT  \"1-10mb\" as group_a,count(*) as count  from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "'  and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' and size BETWEEN 1024*1024 and 10*1024*1024" +
                            "\nUNION \nSELECT \"10-100mb\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' and size BETWEEN 10*1024*1024 and 100*1024*1024" +
                            "\nUNION \nSELECT \"100mb>\"  as group_a ,count(*) as count from vault_files_table where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and delete_date = '" + deleteDate + "' and folder_id = '" + folderId + "' and size BETWEEN 100*1024*1024 and 1000000*1024*1024" +
                            " order by group_a DESC) where count <> 0";
                }

        }
        return null;
    }

    /**
     * Doubles each single quote so the value can sit inside a '...' SQL literal. The builders
     * apply it to folder ids and group labels, not to deleteDate or the account value.
     */
    private static String escapeLiteral(String value) {
        return value.replace("'", "''");
    }

    /**
     * Chooses the sort code for the type the same way getSortedFiles does, runs the count query,
     * and returns the cursor on its first row. Types outside 1 to 4 leave query null.
     */
    public Cursor getGroupCounts(SQLiteDatabase database, String folderId, int type) {
        String query = null;
        if (!database.isOpen()) {
            database = DatabaseHelper.getInstance().getReadableDatabase();
        }
        if (type == 1) {
            query = buildGroupCountQuery(Constant.get_Image_Sorting(), folderId, type);
        } else if (type == 2) {
            query = buildGroupCountQuery(Constant.get_Video_Sorting(), folderId, type);
        } else if (type == 3) {
            query = buildGroupCountQuery(Constant.get_Audio_Sorting(), folderId, type);
        } else if (type == 4) {
            query = buildGroupCountQuery(Constant.get_File_Sorting(), folderId, type);
        }
        // The SQL text is written to the debug log on each call.
        Log.d("selection", query);
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // DO nothing
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Soft-deletes one row by setting its delete_date to the current time, formatted with
     * TimeUtils.time_format. From then on it appears only in the deleted-file queries, and after
     * 30 days it is picked up by the expiry methods.
     */
    public void markFileDeletedByName(String encrypted_name, int type, SQLiteDatabase database) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }
            // The formatted time is trimmed and placed directly in the SQL text. Only
            // encrypted_name is bound as a parameter.
            String dt = TimeUtils.formatTimestamp(Calendar.getInstance().getTimeInMillis(), TimeUtils.time_format);
            statement = "UPDATE  vault_files_table  SET  delete_date = '" + dt.trim() + "' where " +
                    "vault_uid = '" + Constant.CURRENT_ACCOUNT + "' and file_type = '" + type + "' and encrypted_name = ?";
            database.execSQL(statement, new Object[]{encrypted_name});
        } catch (Exception ex) {
            Log.e("checkdelete", "markFileDeletedByName: exception==>" + ex.getMessage());
        }
    }

    /**
     * Soft-deletes a batch of rows of one type with the current time. A non-null folderId marks
     * every row in that folder, live or not, and a null folderId marks the selected rows instead.
     */
    public void markFilesDeleted(String folderId, int type, SQLiteDatabase database) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }
            if (folderId != null) {
                // Both branches compute the timestamp the same way. The folder branch binds the
                // trimmed folder id as a parameter.
                String dt = TimeUtils.formatTimestamp(Calendar.getInstance().getTimeInMillis(), TimeUtils.time_format);

                statement = "UPDATE  vault_files_table  SET  delete_date = '" + dt.trim() + "' where vault_uid = '" + Constant.CURRENT_ACCOUNT
                        + "' and file_type = '" + type + "' and folder_id = ?";
                database.execSQL(statement, new Object[]{folderId.trim()});
            } else {
                String dt = TimeUtils.formatTimestamp(Calendar.getInstance().getTimeInMillis(), TimeUtils.time_format);

                statement = "UPDATE  vault_files_table  SET  delete_date = '" + dt.trim() + "' where vault_uid = '" + Constant.CURRENT_ACCOUNT
                        + "' and file_type = '" + type + "' and file_selected = '1'";
                database.execSQL(statement);
            }
            // Unlike the other write methods, DeleteFilesEvent is posted at once on the calling
            // thread, and only if the UPDATE did not throw.
            EventBus.getDefault().post(new DeleteFilesEvent());

        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Moves every selected row of one type into the given folder by setting folder_id and
     * folder_name, both bound and trimmed. folderId and folderName must not be null, since trim is
     * called on them before binding.
     */
    public void moveFilesToFolder(SQLiteDatabase database, int type, String folderId, String folderName) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }

            // delete_date is reset to deleteDate in the same UPDATE, so a selected file that was
            // soft-deleted also becomes live again in its new folder.
            statement = "UPDATE  vault_files_table  SET  folder_id = ?, delete_date = '" + deleteDate +
                    "', folder_name = ?" + " where vault_uid = '" + Constant.CURRENT_ACCOUNT +
                    "' and file_selected = 1 and file_type = '" + type + "'";
            database.execSQL(statement, new Object[]{folderId.trim(), folderName.trim()});
            // MovedFilesEvent follows 200 ms later on the calling thread's Looper, as in
            // deleteSelectedFiles.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MovedFilesEvent());
                }
            }, 200L);

        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Sets file_selected on the current account's row with this encrypted_name, across all types.
     * It posts no event, so the caller refreshes its own view.
     */
    public void setFileSelectedByName(int value, String encrypted_name, SQLiteDatabase database) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }

            // value goes into the SQL as a quoted string such as '1'. The select queries compare
            // with both 1 and '1'.
            statement =
                    "UPDATE  vault_files_table  SET  file_selected = '" + value + "' where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "' and encrypted_name = ?";
            database.execSQL(statement, new Object[]{encrypted_name});
        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }

    }

    /**
     * Sets file_selected on every soft-deleted row of one type, meaning delete_date differs from
     * deleteDate. It is used for select-all or clear-all in the deleted list, and a
     * DataChangedEvent is posted 200 ms later.
     */
    public void setFilesSelectedByType(SQLiteDatabase database, int type, int value) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }

            // The <> comparison is the reverse of setFilesSelectedInFolder, which touches only
            // live rows.
            statement =
                    "UPDATE  vault_files_table  SET  file_selected = '" + value + "' where vault_uid = '"
                            + Constant.CURRENT_ACCOUNT + "'" + " and file_type = '" + type + "' and delete_date <> '" + deleteDate + "'";
            database.execSQL(statement);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DataChangedEvent());
                }
            }, 200L);

        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Sets file_selected on every row in the table, with no account, type or delete filter. It
     * suits clearing all selections at once, and a DataChangedEvent follows after 200 ms.
     */
    public void setAllFilesSelected(SQLiteDatabase database, int value) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }

            statement =
                    "UPDATE  vault_files_table  SET  file_selected = '" + value + "'";
            database.execSQL(statement);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DataChangedEvent());
                }
            }, 200L);

        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

    /**
     * Sets file_selected on the live rows of one type, either all of them or only those in one
     * folder, then posts a DataChangedEvent after 200 ms.
     */
    public void setFilesSelectedInFolder(SQLiteDatabase database, int type, int value, String folderId) {
        String statement = "";
        try {
            if (!database.isOpen()) {
                database = DatabaseHelper.getInstance().getWritableDatabase();
            }
            // A null folderId covers the whole account. Otherwise folder_id is bound as a
            // parameter, untrimmed.
            if (folderId == null) {
                statement =
                        "UPDATE  vault_files_table  SET  file_selected = '" + value + "' where vault_uid = '"
                                + Constant.CURRENT_ACCOUNT + "'" + " and file_type = '" + type + "' and delete_date = '" + deleteDate + "'";
                database.execSQL(statement);
            } else {
                statement =
                        "UPDATE  vault_files_table  SET  file_selected = '" + value + "' where vault_uid = '"
                                + Constant.CURRENT_ACCOUNT + "'" + " and file_type = '" + type + "' and folder_id = ? and delete_date = '" + deleteDate + "'";
                database.execSQL(statement, new Object[]{folderId});
            }
            // The event is posted for both branches, and only when the UPDATE did not throw.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DataChangedEvent());
                }
            }, 200L);

        } catch (Exception ex) {
            Log.d(tag, ex.toString());
        }
    }

}
