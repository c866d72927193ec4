/*
 * Adds result and flash animations to the calculator screen and acts as the in-app billing
 * listener. Each animation is stored in currentAnimator until its end listener clears it, so
 * resetAutoHide can end it early; ending it jumps the views to their final state. Every flash also
 * starts billing setup on the UI thread. Once setup finishes, products and then subscriptions are
 * loaded, and owned or handled purchases call PremiumUpdater.update.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities.calculator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroupOverlay
import android.view.animation.AccelerateDecelerateInterpolator
import app.calculator.input.AnimationEndCallback
import premium.PremiumUpdater
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.daltenia.gallerylocker.hide.photo.video.inapp.InAppPurchaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CalculatorActivity : Calculator(), InAppPurchaseHelper.PurchaseListener {

    /**
     * The running result or flash set, or null when neither is running.
     */
    private var currentAnimator: Animator? = null

    companion object {
        private val LOG_TAG = CalculatorActivity::class.java.name
    }

    private fun startBillingOnUi() {
        runOnUiThread {
            try {
                // A null instance throws here, and that is caught and logged like any init
                // failure.
                InAppPurchaseHelper.instance!!.initBillingClient(this, this)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "initBilling: exception -> ${e.message}")
                e.printStackTrace()
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Runs on the main thread; products are initialised before subscriptions.
        GlobalScope.launch(Dispatchers.Main) {
            InAppPurchaseHelper.instance!!.initProducts()
            InAppPurchaseHelper.instance!!.initSubscription()
            Log.i(LOG_TAG, "IN_APP_BILLING | Done")
        }
    }

    override fun onBillingSetupFailed() {

    }

    override fun onProductAlreadyOwn() {
        PremiumUpdater.update(this@CalculatorActivity)
    }

    override fun resetAutoHide() {
        // end() jumps the set to its final values and fires onAnimationEnd, which resets the views
        // and nulls currentAnimator.
        if (currentAnimator != null) {
            currentAnimator!!.end()
        }
    }

    override fun onPurchaseHandled(purchase: Purchase) {
        PremiumUpdater.update(this@CalculatorActivity)
    }

    override fun onProductSubscribe(productId: String) {

    }

    override fun showCalculationResult(result: String) {
        val scale: Float = formulaDisplay.measureText(result) / resultDisplay.textSize;
        // Scaling is about the view's centre, so an edge at distance d from the centre moves by
        // d*(1-scale); for example width 400, paddingEnd 20 and scale 0.5 give dx = (200-20)*0.5 =
        // 90, which keeps the end edge anchored.
        val dx = (resultDisplay.width / 2.0f - resultDisplay.paddingEnd) * (1.0f - scale)
        // Adds the gap between the two views' bottoms and their padding difference so the scaled
        // result lands on the formula line.
        val dy = (resultDisplay.height / 2.0f - resultDisplay.paddingBottom) * (1.0f - scale) + (formulaDisplay.bottom - resultDisplay.bottom) + (resultDisplay.paddingBottom - formulaDisplay.paddingBottom)
        val startColor: Int = resultDisplay.currentTextColor
        val endColor: Int = formulaDisplay.currentTextColor
        // The result text fades toward the formula colour so it matches the formula text when the
        // swap happens.
        val colorAnimation: Animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            addUpdateListener { resultDisplay.setTextColor(it.animatedValue as Int) }
        }
        val set = AnimatorSet().apply {
            playTogether(
                colorAnimation,
                ObjectAnimator.ofFloat(resultDisplay, "scaleX", scale),
                ObjectAnimator.ofFloat(resultDisplay, "scaleY", scale),
                ObjectAnimator.ofFloat(resultDisplay, "translationX", dx),
                ObjectAnimator.ofFloat(resultDisplay, "translationY", dy),
                ObjectAnimator.ofFloat(formulaDisplay, "translationY", -formulaDisplay.bottom.toFloat())
            )
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    resultDisplay.text = result
                }

                // Removes every transform and puts the result into the formula view, so the final
                // frame stays the same without leftover transforms.
                override fun onAnimationEnd(animator: Animator) {
                    resultDisplay.setTextColor(startColor)
                    resultDisplay.scaleX = 1.0f
                    resultDisplay.scaleY = 1.0f
                    resultDisplay.translationX = 0.0f
                    resultDisplay.translationY = 0.0f
                    formulaDisplay.translationY = 0.0f
                    formulaDisplay.text = result
                    currentState = Calculator.Calculator_State.RESULT

                    currentAnimator = null
                }
            })
        }
        // Stored before start so resetAutoHide can end it.
        currentAnimator = set
        set.start()
    }

    override fun animateFlash(view: View, color: Int, animationEndCallback: AnimationEndCallback) {
        // The decor view's overlay draws the flash above all content without changing the layout.
        val overlay: ViewGroupOverlay = window.decorView.overlay as ViewGroupOverlay
        // If the call below throws, the Rect keeps its default zero bounds, so the flash has no
        // width.
        var container = Rect()
        try {
            displayLayout.getGlobalVisibleRect(container)
        } catch (e: Exception) {
            Log.e("GetGlobalVisibleRect: ", e.toString())
        }
        val flashView = View(this)
        // top is never set and stays 0, so the flash spans from the window top to the display's
        // bottom.
        flashView.bottom = container.bottom
        flashView.left = container.left
        flashView.right = container.right
        // color is a resource id, resolved to a colour value here.
        flashView.setBackgroundColor(resources.getColor(color))
        overlay.add(flashView)
        val viewLocation = IntArray(2)
        // Adds half the width and height to move from the view's corner to its centre in window
        // coordinates.
        view.getLocationInWindow(viewLocation)
        viewLocation[0] += view.width / 2
        viewLocation[1] += view.height / 2
        val startX = viewLocation[0] - flashView.left
        val startY = viewLocation[1] - flashView.top
        // Uses the farther of the two top corners; with left 0, right 1080, top 0 and origin (270,
        // 600), the distances are about 658 and 1008, so the radius is 1008.
        val revealRadius: Float = Math.max(
            Math.sqrt(Math.pow((flashView.left - startX).toDouble(), 2.0) + Math.pow(
                (flashView.top - startY).toDouble(),
                2.0
            )), Math.sqrt(Math.pow(
                (flashView.right - startX).toDouble(), 2.0
            ) + Math.pow((flashView.top - startY).toDouble(), 2.0))
        ).toFloat()

        val circularReveal: Animator =
            ViewAnimationUtils.createCircularReveal(flashView, startX, startY, 0.0f, revealRadius).apply {
                duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            }

        val transparentAnim = ObjectAnimator.ofFloat(flashView, View.ALPHA, 0.0f).apply {
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

            // The callback fires when the fade starts, so callers continue while the flash is
            // still fading.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                    animationEndCallback.onAnimationEnd()
                }
            })
        }

        val set = AnimatorSet()
        // The fade begins only after the reveal completes, and its start is when onAnimationEnd is
        // delivered.
        set.play(circularReveal).before(transparentAnim)
        // The set's interpolator is applied to both the reveal and the fade.
        set.interpolator = AccelerateDecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // Without this the flash view would stay drawn in the overlay.
                overlay.remove(flashView)

                currentAnimator = null
            }
        })
        currentAnimator = set
        set.start()
        // Billing setup is requested again after every flash.
        startBillingOnUi()
    }
}
