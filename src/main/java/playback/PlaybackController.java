package playback;

/**
 * What VideoPlayer reports to the screen that shows it.
 */
public interface PlaybackController {
    /** True once the last video of the list plays, false after stepping back from it. */
    void setNextEnabled(boolean last);

    /** Stores the watched position of the current video. */
    void saveState();

    void updateIndex(int index);

    void setMuted(boolean muted);

    void setBuffering(boolean buffering);

    void showError(boolean show);

    void setReady(boolean playWhenReady);

    /** A video has played to its end; last tells whether it was the last of the list. */
    void setEnded(boolean last);
}
