/*
 * Wraps an ObjectAnimator that scales a view on both axes from 1 to 1.06 and back, repeating
 * forever. The set that plays it supplies the duration.
 */
package animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * A view's endless gentle pulse.
 */
public class ViewAnimation {
    final ObjectAnimator animator;

    private ViewAnimation(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static ViewAnimation create(View view) {
        // Scaling both axes by the same 6 percent keeps the view's aspect ratio.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f));
        // INFINITE with REVERSE runs 1 to 1.06, then 1.06 to 1, until cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return new ViewAnimation(animator);
    }
}
