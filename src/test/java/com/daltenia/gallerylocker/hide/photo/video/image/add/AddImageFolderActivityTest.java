/*
 * Follows the path from the home screen's Pictures tile, through the images screen's add button
 * and the device folder list, to the picture picker, then hides two picked pictures. A registered
 * MediaStore provider answers every query with a cursor of three picture paths. The test expects
 * the folder list to show these as Camera with two pictures and Trips with one. next builds each
 * activity from the intent the previous screen started, and AsyncTasks run inline so hideClick's
 * work finishes within the test. The vault is then checked for two rows whose encrypted files
 * exist, while the originals are gone and an unlisted text file remains.
 */
package com.daltenia.gallerylocker.hide.photo.video.image.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.folders.FolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

/** Pictures picked in a device folder from home's Pictures tile are hidden into the vault. */
@RunWith(RobolectricTestRunner.class)
public class AddImageFolderActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens the activity the last screen started and lets it load. */
    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity takes the next recorded intent off the application's queue; one
        // second of looper time lets the new activity finish loading.
        T activity = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * A RecyclerView binds view holders only during layout, so it is measured and laid out at 480
     * by 800 first. findViewHolderForAdapterPosition returns null for a position that was not laid
     * out, and the click then throws.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picturesPickedInADeviceFolderAreHidden() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The cursor has only the DATA column, which holds a file path. Each picture is also
        // created on disk, since the test later checks that the hidden copy exists and the
        // original is gone.
        MatrixCursor mediaStore = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String picture : new String[]{"DCIM/Camera/beach.jpg", "DCIM/Camera/dunes.png", "Pictures/Trips/alps.jpg"}) {
            File file = new File(storage, picture);
            file.getParentFile().mkdirs();
            file.createNewFile();
            mediaStore.addRow(new Object[]{file.getPath()});
        }
        // notes.txt sits on disk in Camera but is absent from the MediaStore cursor, and must
        // survive the hide.
        new File(storage, "DCIM/Camera/notes.txt").createNewFile();
        // Registered under MediaStore.AUTHORITY, this provider returns the same cursor for every
        // query whatever the URI, projection, selection or order; insert, delete and update do
        // nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return mediaStore; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        // Home is built directly with the CALCULATOR extra set to true, as SettingsActivityTest
        // also does, instead of being unlocked through the calculator.
        Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class).putExtra("CALCULATOR", true))
                .setup().get().findViewById(R.id.pictures_constr).performClick();
        next(ImagesFragmentActivity.class).findViewById(R.id.fab_add).performClick();
        FolderActivity folders = next(FolderActivity.class);
        assertEquals(2, folders.folderAdapter.getItemCount());
        assertEquals("Camera", folders.folderAdapter.folders.get(0).folder_name);
        assertEquals(2, folders.folderAdapter.folders.get(0).files_quantity);
        assertEquals("Trips", folders.folderAdapter.folders.get(1).folder_name);
        assertEquals(1, folders.folderAdapter.folders.get(1).files_quantity);

        clickRow(folders.recyclerView, 0);
        AddImageFolderActivity activity = next(AddImageFolderActivity.class);
        assertEquals(2, activity.imageAdapter.getItemCount());
        // Positions 0 and 1 are the two Camera pictures, so both are ticked before hiding.
        clickRow(activity.recyclerview, 0);
        clickRow(activity.recyclerview, 1);
        activity.hideClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        // The vault is queried with the id of the folder the picker hid into; the expected count
        // of 2 matches the two ticked pictures.
        Cursor vault = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), activity.folderModel.folder_id, 1);
        assertEquals(2, vault.getCount());
        for (boolean row = vault.moveToFirst(); row; row = vault.moveToNext()) {
            AllFilesCursorModel hidden = new AllFilesCursorModel(vault);
            assertTrue(hidden.path.contains(".hiddenphotocalculator"));
            assertTrue(new File(hidden.path, hidden.encrypted_name).exists());
        }
        assertFalse(new File(storage, "DCIM/Camera/beach.jpg").exists());
        assertFalse(new File(storage, "DCIM/Camera/dunes.png").exists());
        assertTrue(new File(storage, "DCIM/Camera/notes.txt").exists());
    }
}
