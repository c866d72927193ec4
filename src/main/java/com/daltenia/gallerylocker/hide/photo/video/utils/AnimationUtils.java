/*
 * Holds view and menu-item animations behind a single shared instance with no state of its own.
 * The panel methods translate a view vertically by its height plus 200 px over 500 ms and fix its
 * visibility when the animation ends. The menu-item methods combine a fade with a translation on
 * the item's action view and toggle the item's visibility around the animation. Each method does
 * nothing for a null argument, and most skip a target already in the end state.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    private static AnimationUtils instance = null;

    private AnimationUtils() {

    }

    public static AnimationUtils getInstance() {
        if (instance == null) {
            instance = new AnimationUtils();
        }
        return instance;
    }

    /**
     * Acts only on a visible view; a hidden one is left unchanged.
     */
    public void slideDown(final View view) {

        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                // Moves from the current position down by height + 200 px: a 600 px panel travels
                // 800 px. Without fillAfter the view jumps back when the animation ends, so the
                // end listener hides it there.
                TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight() + 200);
                animate.setDuration(500);
                view.startAnimation(animate);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override

                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

        }
    }

    /**
     * Runs whatever the current visibility is, and sets VISIBLE only when the animation ends.
     */
    public void slideUp(final View view) {
        if (view != null) {

            // Starts height + 200 px below the layout position and ends at it, the reverse of
            // slideDown.
            TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight() + 200, 0);
            animate.setDuration(500);
            view.startAnimation(animate);
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override

                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        }
    }


    /**
     * Acts only on a hidden item and requires the item to have an action view, because
     * getActionView() is dereferenced directly.
     */
    public void alphaInMenuItem(final MenuItem menuItem) {
        if (menuItem != null && !menuItem.isVisible()) {

            AnimationSet animationSet = new AnimationSet(true);

            Animation fade = new AlphaAnimation(0.0f, 1.0f);
            fade.setDuration(500);

            // A zero-distance translation, so only the fade is visible; the shared-interpolator
            // set runs both for 500 ms.
            Animation move = new TranslateAnimation(0, 0, 0, 0);
            move.setDuration(500);

            animationSet.addAnimation(move);
            animationSet.addAnimation(fade);

            menuItem.setVisible(true);
            // setAnimation attaches the set without starting it explicitly, so it plays when the
            // action view is next drawn.
            menuItem.getActionView().setAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The Handler binds to the calling thread's looper. The item is shown before
                    // the fade starts and kept visible 10 ms after it ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            menuItem.setVisible(true);
                        }
                    }, 10);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

    }

    /**
     * Mirror of alphaInMenuItem: acts only on a visible item and fades it from opaque to
     * transparent.
     */
    public void alphaOutMenuItem(MenuItem menuItem) {
        if (menuItem != null && menuItem.isVisible()) {
            AnimationSet animationSet = new AnimationSet(true);

            Animation fade = new AlphaAnimation(1.0f, 0.0f);
            fade.setDuration(500);

            Animation move = new TranslateAnimation(0, 0, 0, 0);
            move.setDuration(500);
            animationSet.addAnimation(move);
            animationSet.addAnimation(fade);
            menuItem.getActionView().setAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The item stays visible until 10 ms after the fade ends, on a Handler bound
                    // to the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            menuItem.setVisible(false);
                        }
                    }, 10);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Fades out while sliding right; fromX is the starting x offset in pixels.
     */
    public void slideRightMenuItem(final MenuItem menuItem, int fromX) {

        if (menuItem != null && menuItem.isVisible()) {

            AnimationSet animationSet = new AnimationSet(true);

            Animation fade = new AlphaAnimation(1.0f, 0.0f);
            fade.setDuration(500);

            // Example: fromX = 0 moves the action view 150 px right while it fades to transparent.
            Animation move = new TranslateAnimation(fromX, 150, 0, 0);
            move.setDuration(500);
            animationSet.addAnimation(move);
            animationSet.addAnimation(fade);
            menuItem.getActionView().setAnimation(animationSet);
            // The listener is on the translation rather than the set; both last 500 ms, so the
            // item hides 10 ms after the slide ends.
            move.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            menuItem.setVisible(false);
                        }
                    }, 10);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

    }

    /**
     * Reverse of slideRightMenuItem: acts only on a hidden item, which fades in while sliding left
     * into place.
     */
    public void slideLeftMenuItem(final MenuItem menuItem) {
        if (menuItem != null && !menuItem.isVisible()) {

            AnimationSet animationSet = new AnimationSet(true);

            Animation fade = new AlphaAnimation(0.0f, 1.0f);
            fade.setDuration(500);

            // Starts 150 px to the right and ends at the normal position, matching where
            // slideRightMenuItem ends.
            Animation move = new TranslateAnimation(150, 0, 0, 0);
            move.setDuration(500);

            animationSet.addAnimation(move);
            animationSet.addAnimation(fade);

            menuItem.setVisible(true);
            menuItem.getActionView().setAnimation(animationSet);
            // Visibility is set both before the animation is attached and when it starts; nothing
            // runs at the end.
            move.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    menuItem.setVisible(true);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

    }

}
