/*
 * Creates three empty photos in external storage and opens the full-screen viewer on them. It
 * deletes the shown photo through the confirm dialog, then taps share, and expects the share
 * intent to carry one stream whose URI ends in two. AsyncTasks run inline and the main looper is
 * advanced after each step, so loading and deleting finish before the next tap.
 */
package com.example.newapp.lock.demo.intruders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import app.lock.di.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    /** After the shown photo is deleted, share sends the photo that takes its place. */
    @Test
    public void shareAfterDeleteSendsThePhotoNowShown() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // AsyncTasks run on the calling thread; clearing FileProvider's static cache just before
        // keeps path strategies built in earlier tests from being reused.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"one.jpg", "two.jpg", "three.jpg"}) {
            File photo = new File(Environment.getExternalStorageDirectory(), name);
            photo.createNewFile();
            photos.add(photo.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class).putExtra("photos", photos);
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();

        // Two seconds of looper time let the viewer load and show the first photo before delete is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The shown photo is one.jpg; once it is deleted, two.jpg takes its place.
        activity.findViewById(ViewIds.pv_iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(ViewIds.pv_iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The started activity is a chooser, and the send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The single stream must point at the second photo, not at the deleted first one.
        assertEquals("two", streams.get(0).getLastPathSegment());
    }
}
