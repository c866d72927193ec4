/*
 * Single callback, with no arguments, run once an animation has finished.
 */
package app.calculator.input;

public interface AnimationEndCallback {
    void onAnimationEnd();
}
