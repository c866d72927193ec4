/*
 * Plays a list of videos from a VideoSource through an ExoPlayer SimpleExoPlayer shown in a
 * PlayerView, reporting state to a PlaybackController. The constructor takes the selected index
 * and calls initPlayer, which creates the cache, track selector and player, prepares the source
 * for that index and seeks to its watched length. playNext and playPrevious move currentIndex and
 * prepare a new source on the same player and cache, while PlayerEventListener turns playback
 * states and errors into controller calls. release saves the controller state and index, then
 * releases and clears the player, so it comes last.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.daltenia.gallerylocker.hide.photo.video.video.player.model.VideoSource;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import playback.PlaybackController;
import playback.VideoCache;

public class VideoPlayer {

    public final VideoSource videoSource;
    public final PlayerView playerView;
    /**
     * Index into videoSource.getVideos() of the loaded video; playNext and playPrevious report
     * their changes to the controller.
     */
    public int currentIndex;
    public final Context context;
    public PlaybackController controller;
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    /**
     * Width in pixels, filled by updateScreenWidth and used to split double taps into left and
     * right halves.
     */
    public int screenWidth;


    public final String tag = VideoPlayer.class.getName();
    public boolean paused = false;
    public DefaultTrackSelector trackSelector;
    public VideoCache cache;
    public Handler handler = new Handler();
    public PlayerEventListener playerListener;


    public VideoPlayer(PlayerView playerView, Context context, VideoSource videoSource, PlaybackController controller) {
        this.playerView = playerView;
        this.context = context;
        this.controller = controller;

        this.videoSource = videoSource;

        currentIndex = videoSource.getSelectedSourceIndex();

        initPlayer();


    }

    /**
     * Type codes 0, 1, 2 and 4 map to DASH, SmoothStreaming, HLS and a generic source, all built on
     * cache. Any other code throws IllegalStateException.
     */
    public final MediaSource buildMediaSource(VideoSource.SingleVideo singleVideo, VideoCache cache) {
        Uri uri = Uri.parse(singleVideo.getUrl());
        // Infers the type from the URI, chiefly its file extension, e.g. a path ending in .m3u8
        // gives 2 and is built as HLS, while a local .mp4 falls to the generic case; cache serves
        // as each factory's data source factory.
        int type = Util.inferContentType(uri);
        switch (type) {
            case 0:
                Log.d("VideoPlayer", "buildMediaSource() C.TYPE_DASH = [0]");
                return new DashMediaSource.Factory(cache).createMediaSource(uri);
            case 1:
                Log.d("VideoPlayer", "buildMediaSource() C.TYPE_SS = [1]");
                return new SsMediaSource.Factory(cache).createMediaSource(uri);
            case 2:
                Log.d("VideoPlayer", "buildMediaSource() C.TYPE_HLS = [2]");
                return new HlsMediaSource.Factory(cache).createMediaSource(uri);
            case C.TYPE_OTHER:
                Log.d("VideoPlayer", "buildMediaSource() C.TYPE_OTHER = [4]");
                return new ProgressiveMediaSource.Factory(cache).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + uri);
            }
        }
    }

    public VideoSource.SingleVideo getCurrentVideo() {
        return videoSource.getVideos().get(currentIndex);
    }

    public SimpleExoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Returns whole seconds from the player's millisecond position, e.g. 65432 ms gives 65; 0
     * comes back when there is no current video.
     */
    public long getCurrentPosition() {
        if (getCurrentVideo() == null) {
            return 0L;
        } else {
            return player.getCurrentPosition() / 1000;
        }

    }

    /**
     * Called once by enableDoubleTapSeek; screenWidth keeps this value until the method runs
     * again.
     */
    public final void updateScreenWidth() {
        WindowManager window = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;

    }

    public final void initPlayer() {

        playerView.requestFocus();
        playerListener = new PlayerEventListener();

        cache = new VideoCache(context, 1024 * 100 * 1024, 1024 * 5 * 1024);

        trackSelector = new DefaultTrackSelector(context);
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        player = newPlayer;
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        // Set before prepare so playback starts on its own as soon as the first source is ready.
        player.setPlayWhenReady(true);

        player.addListener(playerListener);

        mediaSource = buildMediaSource(videoSource.getVideos().get(currentIndex), cache);


        player.prepare(mediaSource);
        // seekTo treats the watched length as seconds and multiplies by 1000, so a value of 90
        // resumes at 90000 ms.
        seekTo(videoSource.getVideos().get(currentIndex).getWatchedLength(), false);

        // Next is enabled when the list has one video or the starting index is the last; playNext
        // does the same on reaching the end and playPrevious clears it.
        if (videoSource.getVideos().size() == 1 || isLastVideo()) {
            controller.setNextEnabled(true);
        }


    }

    public boolean isLastVideo() {
        return currentIndex == videoSource.getVideos().size() - 1;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Saves controller state and the current index before the player goes away, then nulls it, so
     * a second release does nothing.
     */
    public void release() {
        if (player != null) {
            controller.saveState();
            controller.updateIndex(currentIndex);
            playerView.setPlayer(null);
            player.release();
            player.removeListener(playerListener);
            player = null;
        }
    }

    public void resume() {
        try {
            // The null check makes this do nothing after release; any exception is only logged.
            if (player != null) player.setPlayWhenReady(true);
        } catch (Exception e) {
            Log.d("VideoPlayer", e.toString());
        }
    }

    /**
     * Does nothing on the last index; otherwise advances, e.g. index 1 of 3 becomes 2, which is
     * the last, so next is enabled.
     */
    public void playNext() {
        if (currentIndex < videoSource.getVideos().size() - 1) {
            currentIndex++;
            mediaSource = buildMediaSource(videoSource.getVideos().get(currentIndex), cache);

            // The two true flags reset position and state, so the new video starts from zero
            // rather than from a saved position.
            player.prepare(mediaSource, true, true);
            controller.updateIndex(currentIndex);

            if (this.isLastVideo()) {
                controller.setNextEnabled(true);
            }
        }
    }

    public void enableDoubleTapSeek() {
        updateScreenWidth();
        // One detector sees every touch, so it can tell a double tap.
        final GestureDetector detector = new GestureDetector(context,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onDoubleTap(MotionEvent event) {
                                final float positionOfDoubleTapX = event.getX();
                                // screenWidth / 2 is integer division, e.g. width 1080 puts the
                                // split at 540; a tap at x 300 jumps back 5 s and one at x 800
                                // forward 5 s.
                                if (positionOfDoubleTapX < screenWidth / 2) {
                                    player.seekTo(player.getCurrentPosition() - 5000);
                                } else {
                                    player.seekTo(player.getCurrentPosition() + 5000);
                                }
                                Log.d("VideoPlayer", "onDoubleTap(): widthOfScreen >> " + screenWidth + " positionOfDoubleTapX >>" + positionOfDoubleTapX);
                                return true;
                            }
                        });
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // The detector only watches; the view's own result is returned so its controls
                // still react to touches.
                return playerView.onTouchEvent(event);
            }
        });
    }

    /**
     * Next is disabled on any step back; at index 0 the current video restarts from 0 s instead of
     * moving.
     */
    public void playPrevious() {
        controller.setNextEnabled(false);
        if (currentIndex == 0) {
            seekTo(0, false);
        } else if (currentIndex > 0) {
            currentIndex--;
            mediaSource = buildMediaSource(videoSource.getVideos().get(currentIndex), cache);
            player.prepare(mediaSource, true, true);
            controller.updateIndex(currentIndex);
        }
    }

    /**
     * When backwards is true the seconds argument is ignored and playback goes 15 s back from the
     * current position; otherwise seconds is absolute, e.g. 12 seeks to 12000 ms.
     */
    public void seekTo(long seconds, boolean backwards) {
        if (backwards) {
            player.seekTo(player.getCurrentPosition() - 15000);
        } else {
            player.seekTo(seconds * 1000);
        }
    }

    /**
     * Acts only when the volume actually changes: muting needs a volume above 0 and unmuting needs
     * exactly 0, which then becomes full volume 1; the controller's mute state follows.
     */
    public void toggleMute(boolean mute) {
        if (player.getVolume() > 0 && mute) {
            player.setVolume(0);
            controller.setMuted(true);
        } else if (!mute && player.getVolume() == 0) {
            player.setVolume(1);
            controller.setMuted(false);
        }
    }

    /**
     * Relays ExoPlayer callbacks to the controller; only state changes and errors are acted on,
     * the rest are left empty.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPositionDiscontinuity(int i) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d("VideoPlayer", "onPlayerStateChanged: playWhenReady: " + playWhenReady + " playbackState: " + playbackState);
            // Codes follow Player's states: 1 idle, shown as an error, 2 buffering, 3 ready,
            // reported with playWhenReady, and 4 ended, flagged with whether this was the last
            // video.
            if (playbackState == 1) {
                controller.setBuffering(false);
                controller.showError(true);
            } else if (playbackState == 2) {
                controller.setBuffering(true);
            } else if (playbackState == 3) {
                controller.setBuffering(false);
                controller.setReady(playWhenReady);
            } else if (playbackState == 4) {
                controller.setBuffering(false);
                controller.setEnded(isLastVideo());
            }
        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onLoadingChanged(boolean value) {

        }

        @Override
        public void onRepeatModeChanged(int i) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // A playback error stops the buffering indicator and shows the error, the same as
            // reaching idle.
            controller.setBuffering(false);
            controller.showError(true);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

        }

        @Override
        public void onIsPlayingChanged(boolean value) {

        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int i) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int i) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean value) {

        }
    }
}
