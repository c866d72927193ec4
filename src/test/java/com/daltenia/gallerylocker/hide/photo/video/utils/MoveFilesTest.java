/*
 * Exercises hiding, unhiding and deleting a file against Robolectric's storage and a real SQLite
 * database. The hide helper writes an empty file under DCIM, hides it into folder f1 and returns
 * the single row it produced, so each test starts from one hidden image. Unhide and delete are
 * started through their dialogs and carried out by confirm, which taps the positive button and
 * drains the main looper. The recycle-bin test checks that a purge keeps fresh deletions and
 * removes both rows and vault files once their delete date is old. After each test the database is
 * closed and the singleton cleared.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

@RunWith(RobolectricTestRunner.class)
public class MoveFilesTest {
    /**
     * JUnit creates a new instance for each test method, so these initializers give every test its
     * own activity, folder model and origin file.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FolderModel folder = new FolderModel("f1", "Default images", 1, "", "", 0);
    private final File origin = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
    private final VaultFileDao dao = VaultFileDao.getInstance();

    @After
    public void closeDatabase() {
        // Closing and then clearing the instance makes the next test's getInstance open its
        // database anew.
        DatabaseHelper.getInstance().close();
        DatabaseHelper.instance = null;
    }

    private AllFilesCursorModel hide() throws Exception {
        // FileOutputStream throws FileNotFoundException when the parent directory is missing, so
        // DCIM is created first.
        origin.getParentFile().mkdirs();
        // Opening and closing the stream leaves an empty file; its content plays no part in the
        // checks.
        new FileOutputStream(origin).close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(origin.getPath());
        MoveFiles.getInstance().hideFile(paths, folder, activity, "none");
        Cursor files = dao.getSortedFiles(db(), "f1", 1);
        // Asserting exactly one row here makes every caller fail at once if hiding left zero rows
        // or a duplicate.
        assertEquals(1, files.getCount());
        return new AllFilesCursorModel(files);
    }

    private SQLiteDatabase db() {
        return DatabaseHelper.getInstance().getWritableDatabase();
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHiddenFileIsListedAndGoneFromItsOrigin() throws Exception {
        AllFilesCursorModel file = hide();
        assertEquals("a.jpg", file.display_name);
        assertFalse(origin.exists());
        // The vault copy is located by joining the row's path with its encrypted name.
        assertTrue(new File(file.path, file.encrypted_name).exists());
    }

    @Test
    public void unhideMovesTheFileBackAndDropsItsRow() throws Exception {
        AllFilesCursorModel file = hide();
        // The row is selected by its encrypted name, and the dialog then receives the selected
        // files of type 1.
        dao.setFileSelectedByName(1, file.encrypted_name, db());
        MoveFiles.getInstance().showUnhideAlertDialog(dao.getSelectedFilesByType(db(), 1), activity);
        confirm();
        assertTrue(origin.exists());
        assertEquals(0, dao.getSortedFiles(db(), "f1", 1).getCount());
    }

    @Test
    public void aDeletedFileWaitsInTheRecycleBinUntilItExpires() throws Exception {
        // With this set to 1, a deleted file is expected in the bin (getDeletedFiles) rather than
        // removed outright.
        Constant.set_Recently_Deleted(1);
        AllFilesCursorModel file = hide();
        File vaultFile = new File(file.path, file.encrypted_name);
        dao.setFileSelectedByName(1, file.encrypted_name, db());
        MoveFiles.getInstance().showDeleteAlertDialog(false, activity, folder);
        confirm();
        assertEquals(0, dao.getSortedFiles(db(), "f1", 1).getCount());
        assertEquals(1, dao.getDeletedFiles(db(), 1).getCount());
        // The second hide recreates a.jpg at the same path. The first row has already left the
        // folder, so hide's count of one holds again, and deleting this row brings the bin to two.
        dao.setFileSelectedByName(1, hide().encrypted_name, db());
        MoveFiles.getInstance().showDeleteAlertDialog(false, activity, folder);
        confirm();
        assertEquals(2, dao.getDeletedFiles(db(), 1).getCount());

        // Both rows were stamped moments ago, so nothing has expired yet and the first vault file
        // stays on disk.
        MoveFiles.getInstance().deleteOldFiles(dao.getExpiredFilesCursor(db()));
        assertTrue(vaultFile.exists());
        // Backdating every row's delete_date makes both count as expired on the next purge.
        db().execSQL("UPDATE vault_files_table SET delete_date = '2000-01-01 10:00:00'");
        MoveFiles.getInstance().deleteOldFiles(dao.getExpiredFilesCursor(db()));
        assertEquals(0, dao.getDeletedFiles(db(), 1).getCount());
        assertFalse(vaultFile.exists());
    }
}
