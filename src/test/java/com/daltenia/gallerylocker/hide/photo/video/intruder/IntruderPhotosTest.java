/*
 * Covers the intruder-photo screens: UnauthorisedActivity lists the files placed in
 * StoragePaths.intruderAccessDir, and IntruderImageActivity's share button starts an intent whose
 * EXTRA_STREAM is a content URI. setUp clears the database helper and runs AsyncTasks inline, so
 * the list load can finish during setup and the idle that follows.
 */
package com.daltenia.gallerylocker.hide.photo.video.intruder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.database.DatabaseHelper;
import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class IntruderPhotosTest {

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The intruder list shows the pictures of the intruder folder. */
    @Test
    public void listShowsTheIntruderFolderPictures() throws Exception {
        File dir = new File(StoragePaths.intruderAccessDir);
        dir.mkdirs();
        // Empty files are enough, as only the number of listed items is checked.
        new File(dir, "one.jpg").createNewFile();
        new File(dir, "two.jpg").createNewFile();

        UnauthorisedActivity activity = Robolectric.buildActivity(UnauthorisedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.fileAdapter.items.size());
    }

    /** Sharing hands out a content URI: a file URI would throw FileUriExposedException. */
    @Test
    public void shareSendsAContentUri() throws Exception {
        // FileProvider caches its roots across tests; each test has its own storage directory.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File photo = new File(Environment.getExternalStorageDirectory(), "one.jpg");
        photo.createNewFile();
        ArrayList<AllFileModel> photos = new ArrayList<>();
        photos.add(new AllFileModel(photo.getPath(), 0L));
        // The activity receives the photo as a one-element list of AllFileModel under the "object"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntruderImageActivity.class).putExtra("object", photos);
        IntruderImageActivity activity = Robolectric.buildActivity(IntruderImageActivity.class, intent).setup().get();

        activity.shareButton.performClick();

        // The share intent is read from the activity's own started-activity queue, not the
        // application's.
        Uri stream = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }
}
