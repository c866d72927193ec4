package app.patternlock;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Callbacks for the stages of drawing a pattern on a PatternLockView. Start and progress receive
 * the dots chosen so far, while clear and complete receive none.
 */
public interface PatternLockListener {

    /**
     * This function will be call once the pattern is started.
     * @param pattern List of patterns.
     */
    public abstract void onPatternStart(List<PatternLockView.Dot> pattern);

    /**
     * This function will be call on pattern progress.
     * @param progressPattern List of progressed pattern.
     */
    public abstract void onPatternProgress(List<PatternLockView.Dot> progressPattern);
    /**
     * This function will be call once the pattern cleared.
     */
    public abstract void onPatternCleared();

    /**
     * This function will be call once the pattern completed.
     */
    public abstract void onPatternComplete();

}
