/*
 * Runs an onboarding pager with a dot indicator and Skip and Next buttons, then replaces itself
 * with the calculator screen. A runnable on the handler polls the pager every 500 ms and sets the
 * button text and the Skip visibility from the current page. The poll must be removed when the
 * activity is finished or destroyed so that it stops touching views. Page index 2 counts as the
 * last page both in the poll and in the Next handler.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorActivity
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class OnBoardingActivity : AppCompatActivity() {

    /**
     * Handler() binds to the main looper because the field is set during construction on the UI
     * thread, so the poll can safely edit views.
     */
    private val handler = Handler()
    /**
     * Set once in onCreate and reused for every re-post, so removeCallbacks with this same
     * instance cancels any pending run.
     */
    private var updateRunnable: Runnable? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        updateRunnable = Runnable { updateButtons() }
        // First poll after 500 ms; each run then schedules the next one.
        handler.postDelayed(updateRunnable!!, 500)

        val dotsIndicator = findViewById<WormDotsIndicator>(R.id.worm_dots_indicator)
        val pager = findViewById<ViewPager>(R.id.viewPager)
        dotsIndicator.setViewPager(pager)

        findViewById<View>(R.id.tvSkip).setOnClickListener {
            finishOnboarding()
        }

        findViewById<View>(R.id.tvNext).setOnClickListener {
            // On the last page Next behaves like Skip; otherwise it smooth-scrolls forward one
            // page, for example from 0 to 1.
            if (findViewById<ViewPager>(R.id.viewPager).currentItem == 2) {
                finishOnboarding()
            } else {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                    findViewById<ViewPager>(R.id.viewPager).currentItem + 1,
                    true
                )
            }
        }
    }

    // Re-posts itself so the buttons keep following the current page
    private fun updateButtons() {
        val page = findViewById<ViewPager>(R.id.viewPager).currentItem
        if (page == 2) {
            findViewById<TextView>(R.id.tvSkip).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvNext).text = "Get Started"
        } else {
            findViewById<TextView>(R.id.tvSkip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNext).text = "Next"
        }
        handler.postDelayed(updateRunnable!!, 500)
    }

    override fun onDestroy() {
        // Stops the self-re-posting poll so it cannot run against a destroyed activity.
        updateRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    private fun finishOnboarding() {
        finish()
        // finish() does not destroy the activity at once, so the poll is cancelled here as well.
        handler.removeCallbacks(updateRunnable!!)
        startActivity(Intent(this, CalculatorActivity::class.java))
    }
}
