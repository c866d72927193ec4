/*
 * Exercises the full-screen image viewer over two hidden images in one folder. Setup saves "a" and
 * "b" on consecutive days. The viewer is opened in its "all" mode at a position. Tests delete the
 * shown picture with the trash on and off, checking the trash table, the remaining rows, the
 * hidden file and the adapter count. Another test checks that sharing sends the shown picture's
 * hidden file.
 */
package com.daltenia.gallerylocker.hide.photo.video.bigimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Before
    public void setUp() {
        // Each test gets a fresh database holding exactly the two images saved here.
        DatabaseHelper.instance = null;
        save("a", "2024-01-01 10:00:00");
        save("b", "2024-01-02 10:00:00");
    }

    static void save(String name, String added) {
        // Type 1 marks an image. The hidden copy is named <name>.cvault under a vault directory in
        // external storage, which is where the delete test creates the real file.
        DatabaseHelper.getInstance().saveVaultFile(new AllFilesCursorModel(0, 1, "/DCIM/" + name, name + ".jpg", Environment.getExternalStorageDirectory() + "/vault",
                name + ".cvault", "trip-id", "Trip", "image/jpeg", 1L, added, added, added, "", 0, new ArrayList<String>()));
    }

    static ImageActivity openAll(int position) {
        // The "all" extra selects the listing of every image, and position picks the page shown
        // first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("activity", "all").putExtra("position", position);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    /** The picture on screen is the one deleted, and it goes to the trash. */
    @Test
    public void deletingTheShownPictureMovesItToTheTrash() {
        Constant.set_Recently_Deleted(1);
        // Position 1 is expected to show b.jpg, the image added on the later day.
        ImageActivity activity = openAll(1);
        assertEquals(2, activity.adapter.getCount());
        assertEquals("b.jpg", activity.titleText.getText().toString());

        activity.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        // The trash for type 1 must hold only b, and the viewer's adapter drops from two pages to
        // one.
        Cursor trash = VaultFileDao.getInstance().getDeletedFiles(DatabaseHelper.getInstance().getReadableDatabase(), 1);
        assertEquals(1, trash.getCount());
        assertEquals("b.cvault", new AllFilesCursorModel(trash).encrypted_name);
        assertEquals(1, activity.adapter.getCount());
    }

    /** With the trash off, deleting the shown picture removes its hidden file too. */
    @Test
    public void deletingWithTheTrashOffRemovesTheHiddenFile() throws Exception {
        // With the recently-deleted setting at 0, a delete skips the trash, so the file on disk
        // must be removed.
        Constant.set_Recently_Deleted(0);
        File hidden = new File(Environment.getExternalStorageDirectory() + "/vault", "b.cvault");
        hidden.getParentFile().mkdirs();
        assertTrue(hidden.createNewFile());
        ImageActivity activity = openAll(1);

        activity.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        assertFalse(hidden.exists());
        // One image row is left, which is a.
        assertEquals(1, VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 1).getCount());
    }

    @Test
    public void shareSendsThePictureOnScreen() {
        // FileProvider caches its roots across tests; each test has its own storage directory.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ImageActivity activity = openAll(1);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itm_share));
        Uri stream = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // Passing the URI as the message shows what was shared if the suffix check fails.
        assertTrue(stream.toString(), stream.toString().endsWith("b.cvault"));
    }
}
