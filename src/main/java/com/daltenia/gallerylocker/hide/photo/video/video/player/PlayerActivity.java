/*
 * A video screen that hands playback to VideoPlayer and implements the PlaybackController
 * callbacks, which update its next, mute, spinner and error views. The intent's source parcel is
 * kept, and updateIndex writes the current index back into it. Pausing stops playback and saves
 * the current position, keyed by the current video's URL. Because onPause runs before onDestroy,
 * the position is saved before the player is released.
 */
package com.daltenia.gallerylocker.hide.photo.video.video.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.video.player.database.AppDatabase;
import com.daltenia.gallerylocker.hide.photo.video.video.player.model.VideoSource;

import app.player.VideoPlayer;
import playback.PlaybackController;

/**
 * Plays the "videoSource" extra from its selected video, which starts at its stored watched
 * position. The position reached is stored again when the screen pauses or closes.
 */
public class PlayerActivity extends BaseActivity implements PlaybackController {
    public VideoPlayer videoPlayer;
    public VideoSource source;
    public View progress, error;
    public ImageView next, mute;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        progress = findViewById(R.id.progress);
        error = findViewById(R.id.txt_error);
        next = findViewById(R.id.btn_next);
        mute = findViewById(R.id.btn_mute);
        // Must be present: updateIndex dereferences this object.
        source = getIntent().getParcelableExtra("videoSource");
        // This activity is passed in twice; the overrides below are its PlaybackController side.
        videoPlayer = new VideoPlayer(findViewById(R.id.player_view), this, source, this);
        videoPlayer.enableDoubleTapSeek();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.playNext();
            }
        });
        findViewById(R.id.btn_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.playPrevious();
            }
        });
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whether sound is currently on (volume above 0).
                videoPlayer.toggleMute(videoPlayer.getPlayer().getVolume() > 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops first, so the position saved next is where it halted.
        videoPlayer.getPlayer().setPlayWhenReady(false);
        saveState();
    }

    @Override
    public void onDestroy() {
        // The position was already saved by the preceding onPause.
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void setNextEnabled(boolean last) {
        // For the last video, next is disabled and dimmed to 40% alpha.
        next.setEnabled(!last);
        next.setAlpha(last ? 0.4f : 1f);
    }

    @Override
    public void saveState() {
        // Keyed by URL, so each video in the list keeps its own position.
        AppDatabase.Companion.getInstance(this).getVideoDao().updateWatchedLength(videoPlayer.getCurrentVideo().getUrl(), videoPlayer.getCurrentPosition());
    }

    @Override
    public void updateIndex(int index) {
        // Keeps the source parcel pointing at the video now playing.
        source.setSelectedSourceIndex(index);
    }

    @Override
    public void setMuted(boolean muted) {
        mute.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }

    @Override
    public void setBuffering(boolean buffering) {
        progress.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean show) {
        error.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReady(boolean playWhenReady) {
        // The flag is ignored; readiness only clears a previous error.
        error.setVisibility(View.GONE);
    }

    @Override
    public void setEnded(boolean last) {
        // At the end of the last video only the spinner is hidden; otherwise playback moves on
        // automatically.
        if (last) progress.setVisibility(View.GONE);
        else videoPlayer.playNext();
    }
}
