/*
 * Checks the add-audio screen on a device folder that contains no audio files. AsyncTask work is
 * forced to run inline, and the main looper is drained. The test expects an empty adapter and a
 * loader that is hidden, not left spinning.
 */
package com.daltenia.gallerylocker.hide.photo.video.audios.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddAudioFolderActivityTest {

    /** A device folder without audio shows the empty state, not a spinner that never stops. */
    @Test
    public void aFolderWithoutAudioStopsTheLoader() {
        // Robolectric's paused AsyncTask otherwise queues background work. Running it on the
        // calling thread makes the scan finish before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File folder = new File(Environment.getExternalStorageDirectory(), "Music/Empty");
        // The directory is created but left empty, so the scan finds nothing.
        folder.mkdirs();
        // The screen reads the device folder's path and name from extras, and the target vault
        // folder as a FolderModel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAudioFolderActivity.class)
                .putExtra("folder_path", folder.getPath()).putExtra("folder_name", "Empty")
                .putExtra("folder_model", new FolderModel("1", "Default audios", 3, "", "", 0));
        AddAudioFolderActivity activity = Robolectric.buildActivity(AddAudioFolderActivity.class, intent).setup().get();
        // Idling the main looper delivers the scan result posted back to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.loader.getVisibility());
    }
}
