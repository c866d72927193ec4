/*
 * Tests the video player as it is started from the video list. setUp saves two video rows named a
 * and b into a fresh database and lists them through VideoGroupAdapter in a RecyclerView that it
 * measures and lays out by hand. playSecondVideo clicks the second video and returns the intent
 * that click starts. One test seeks to 42000 ms, closes the player, and expects the next launch to
 * carry a watched length of 42 and resume at 42000 ms. The other feeds a double tap on the right
 * edge and expects a 5000 ms skip.
 */
package com.daltenia.gallerylocker.hide.photo.video.video.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.video.player.database.AppDatabase;
import com.daltenia.gallerylocker.hide.photo.video.video.player.model.VideoSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.gallery.video.VideoGroupAdapter;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    Activity host;
    RecyclerView list;

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        // Rows only record this directory; the test writes no files into it.
        String dir = Environment.getExternalStorageDirectory() + "/vault";
        // The two rows differ only by name: a yields path /Movies/a, name a.mp4 and encrypted name
        // a.cvault, and likewise for b. Both are type 2, in folder films-id, with the same dates.
        for (String name : new String[]{"a", "b"})
            DatabaseHelper.getInstance().saveVaultFile(new AllFilesCursorModel(0, 2, "/Movies/" + name, name + ".mp4", dir, name + ".cvault",
                    "films-id", "Films", "video/mp4", 1L, "2024-01-01 10:00:00", "", "2024-01-01 10:00:00", "", 0, new ArrayList<String>()));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Cursor videos = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), null, 2);
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new VideoGroupAdapter(host, 2, videos, null));
        // A RecyclerView that is not attached to a window is never laid out on its own, so it is
        // measured and laid out at 480x1600 to make it bind view holders for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @After
    public void closeDatabase() {
        // The player keeps its own database in AppDatabase, which is closed and nulled so the next
        // test opens a new one.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** Taps the second video of the list (position 0 is the day header) and returns the player started. */
    Intent playSecondVideo() {
        // Both rows share one day, so the list is the header at 0 and the two videos at 1 and 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once.
        return shadowOf(host).getNextStartedActivity();
    }

    static long watched(Intent player) {
        // The intent carries a VideoSource parcel, and the watched length is read from the video
        // at its selected index.
        VideoSource source = player.getParcelableExtra("videoSource");
        return source.getVideos().get(source.getSelectedSourceIndex()).getWatchedLength();
    }

    /** A second tap on the list does not fail: the position reached is stored and played from next time. */
    @Test
    public void watchedPositionIsStoredAndResumed() {
        Intent first = playSecondVideo();
        assertEquals(0L, watched(first));
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, first).setup();
        // The position is set directly on the player; pause, stop and destroy then run before the
        // second tap, so whatever the activity saves on the way out is stored before the list
        // builds the next intent.
        player.get().videoPlayer.getPlayer().seekTo(42000);
        player.pause().stop().destroy();

        Intent second = playSecondVideo();
        assertEquals(42L, watched(second));
        PlayerActivity resumed = Robolectric.buildActivity(PlayerActivity.class, second).setup().get();
        assertEquals(42000L, resumed.videoPlayer.getPlayer().getCurrentPosition());
    }

    /** A double tap on the right half of the picture skips 5 s ahead. */
    @Test
    public void doubleTapOnTheRightSkipsAhead() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, playSecondVideo()).setup().get();
        View picture = activity.findViewById(R.id.player_view);
        View.OnTouchListener touch = shadowOf(picture).getOnTouchListener();
        // The right-most pixel of the screen lies in its right half.
        float x = activity.videoPlayer.screenWidth - 1;
        long t = SystemClock.uptimeMillis();
        // The taps are 150 ms apart (down at t, up at t+50, down at t+150). No up follows the
        // second down, so the skip has to happen on that down.
        touch.onTouch(picture, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        touch.onTouch(picture, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
        touch.onTouch(picture, MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, 10, 0));

        // Playback starts at 0, so one skip ahead leaves the position at 5000 ms.
        assertEquals(5000L, activity.videoPlayer.getPlayer().getCurrentPosition());
    }
}
