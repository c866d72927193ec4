/*
 * Collects ViewAnimation animators into one AnimatorSet and starts them together, each at the
 * platform's config_longAnimTime duration.
 */
package animation;

import android.animation.AnimatorSet;
import android.content.Context;

/**
 * Runs view animations together at the platform's long animation pace.
 */
public class ViewAnimatorSet {
    private final AnimatorSet set = new AnimatorSet();

    public ViewAnimatorSet(Context context) {
        // The set's duration overrides each added animator's own, so every half-cycle of a pulse
        // lasts this long.
        set.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    public ViewAnimatorSet apply(ViewAnimation animation) {
        set.play(animation.animator);
        return this;
    }

    public void start() {
        set.start();
    }
}
