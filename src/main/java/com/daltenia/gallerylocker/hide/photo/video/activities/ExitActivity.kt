/*
 * Shows an exit screen for four seconds, then closes it along with the activities beneath it in
 * the task that share its affinity.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.daltenia.gallerylocker.hide.photo.video.R

class ExitActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)

        // Handler() here binds to the main thread's looper, so the close runs on the UI thread
        // after 4000 ms.
        Handler().postDelayed(
            {
                finish()
                finishAffinity()
            },
            4000
        )

    }

    /**
     * Skipping super keeps the back key from closing the screen before the timed close.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
