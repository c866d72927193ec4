package com.daltenia.gallerylocker.hide.photo.video.image.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

/** J4: pictures picked in a device folder are hidden into a vault folder, which then lists them. */
@RunWith(RobolectricTestRunner.class)
public class AddImageFolderActivityTest {

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void hiddenPicturesAreListedInTheVaultFolder() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        new File(camera, "beach.jpg").createNewFile();
        new File(camera, "notes.txt").createNewFile();
        FolderModel trip = new FolderModel("trip-id", "Trip", 1, "", "", 0);
        DatabaseHelper.getInstance().saveFolder(trip);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddImageFolderActivity.class)
                .putExtra("folder_path", camera.getPath()).putExtra("folder_name", "Camera").putExtra("folder_model", trip);
        AddImageFolderActivity activity = Robolectric.buildActivity(AddImageFolderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.imageAdapter.getItemCount());

        activity.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerview.layout(0, 0, 480, 800);
        activity.recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.hideClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        Cursor vault = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), "trip-id", 1);
        assertEquals(1, vault.getCount());
        assertEquals("beach.jpg", new AllFilesCursorModel(vault).display_name);
    }
}
