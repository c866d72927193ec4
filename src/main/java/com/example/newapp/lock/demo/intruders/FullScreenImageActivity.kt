/*
 * Shows a swipeable full-screen gallery of image paths passed in the launching intent, with share
 * and delete actions for the page in view. initData reads the extras and builds the pager adapter,
 * and the page-change listener keeps currentPosition, currentPath and the "n/total" title in step
 * with the adapter's list. Sharing copies the current file into the cache directory on a
 * background executor and hands the copy to ShareHelper. Deleting goes through a confirmation
 * dialog, removes the file and its pager entry, and closes the screen once no images remain.
 */
package com.example.newapp.lock.demo.intruders

import app.intruders.ImagePreviewAdapter
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.github.ybq.android.spinkit.SpinKitView
import java.io.File
import app.lock.di.LayoutIds
import app.lock.di.StringResources
import app.lock.di.ViewIds
import helpers.ConfirmCallback
import helpers.DialogHelper
import helpers.ShareHelper
import helpers.ToastHelper
import screen.ActivityHelper
import screen.WindowHelper
import utils.FileCopier

@Suppress("DEPRECATION")
class FullScreenImageActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Filled from the "photos" extra and indexed by every page position, so it must hold the same
     * paths in the same order as the adapter's list.
     */
    private var photoPaths = ArrayList<String>()
    private var currentPath: String? = null
    private var isIntruder = false

    /**
     * Set after any deletion so that back calls finish() instead of the default back handling.
     */
    private var hasDeleted = false
    private var lastClickTime: Long = 0
    private var isReady = true

    private var pagerAdapter: ImagePreviewAdapter? = null
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
        WindowHelper.setup(this)
        setContentView(LayoutIds.activity_full_screen_intruder)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initData()
        setupListeners()
    }

    private fun initData() {
        val intent: Intent = intent
        // With no "position" extra the gallery opens on the first image.
        currentPosition = intent.getIntExtra("position", 0)
        // The "photos" extra is required; the non-null assertion throws before the try block if it
        // is absent.
        photoPaths = intent.getStringArrayListExtra("photos")!!
        isIntruder = intent.getBooleanExtra("intruder", false)

        if (photoPaths.isNotEmpty()) {
            try {
                pagerAdapter = ImagePreviewAdapter(this, photoPaths)
                findViewById<ViewPager>(ViewIds.pv_pager).adapter = pagerAdapter
                findViewById<ViewPager>(ViewIds.pv_pager)
                    .setCurrentItem(currentPosition)
                // A position outside the list throws here; for example, position 5 with 3 photos
                // lands in the catch, which closes the screen and shows a toast.
                currentPath = photoPaths[currentPosition]
                findViewById<TextView>(ViewIds.pv_tv_title).text =
                    "${currentPosition + 1}/${pagerAdapter!!.imagePaths.size}"

            } catch (e: Exception) {
                onBackPressed()
                Log.e("CHECKEX", "initData: exception-->${e.message}")
                ToastHelper.show(this, getString(StringResources.label_something_wrong))
            }

        } else {
            onBackPressed()
            Log.e("CHECKEX", "initData: exception")
            ToastHelper.show(this, getString(StringResources.label_something_wrong))
        }
    }

    private fun setupListeners() {
        findViewById<AppCompatImageView>(ViewIds.pv_iv_back).setOnClickListener{
            onBackPressed()
        }
        findViewById<ImageView>(ViewIds.pv_iv_share).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.pv_iv_delete).setOnClickListener(this)
        findViewById<ViewPager>(ViewIds.pv_pager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Runs whenever the user swipes to a page and keeps the shared position, path and
            // title in step with that page.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                currentPath = photoPaths[position]
                findViewById<TextView>(ViewIds.pv_tv_title).text =
                    "${currentPosition + 1}/${pagerAdapter!!.imagePaths.size}"
            }
        })
    }

    /**
     * Worked cases with 3 images: deleting index 2 leaves a count of 2, so the view moves to index
     * 1 and the title reads "2/2". Deleting index 0 keeps index 0, which now shows the former
     * second image. Deleting the only image gives position -1, a null path and finish().
     */
    private fun deleteCurrentPhoto() {
        var position: Int = currentPosition
        currentPath = photoPaths[position]
        DialogHelper.removeFile(currentPath!!)
        ToastHelper.show(this, getString(StringResources.msg_delete_picture))
        pagerAdapter!!.removeImage(position)

        // Compares against the count after removal, so that deleting the last page steps back one
        // page instead of pointing past the end.
        position = if (position == pagerAdapter!!.count) {
            position - 1
        } else {
            position
        }
        findViewById<ViewPager>(ViewIds.pv_pager).setCurrentItem(position)
        currentPosition = position
        // getOrNull returns null rather than throwing when the list has just become empty.
        currentPath = pagerAdapter!!.imagePaths.getOrNull(position)
        findViewById<TextView>(ViewIds.pv_tv_title).text =
            "${currentPosition + 1}/${pagerAdapter!!.imagePaths.size}"

        if (pagerAdapter!!.count < 1) finish()

        hasDeleted = true
    }

    private inner class ShareImageTask : AsyncTask<Void, Void, Void>() {

        private val sharedPaths = ArrayList<String>()

        override fun onPreExecute() {
            super.onPreExecute()
            findViewById<SpinKitView>(ViewIds.pv_progressBar).visibility = View.VISIBLE
        }

        /**
         * Runs off the main thread. If the file is missing, nothing is added, and ShareHelper
         * receives an empty list.
         */
        override fun doInBackground(vararg params: Void): Void? {
            val file: File = File(currentPath!!)
            if (file.exists()) {

                // The cached copy is named after the path without its last four characters
                val tempPath = currentPath!!.substring(0, currentPath!!.length - 4)
                val destination = cacheDir.toString() + File.separator + File(tempPath).name

                Log.i("SHAREEE", "tempPath: $tempPath")
                Log.i("SHAREEE", "destination: $destination")

                // An existing cached file with the same name is reused as-is rather than copied
                // again.
                if (!File(destination).exists()) {
                    FileCopier.copy(currentPath!!, destination)
                }
                sharedPaths.add(destination)
            }
            return null
        }

        /**
         * Runs on the main thread after the copy, so it can hide the spinner and start sharing.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            findViewById<SpinKitView>(ViewIds.pv_progressBar).visibility = View.GONE
            ShareHelper.share(this@FullScreenImageActivity, sharedPaths)
        }
    }

    override fun onBackPressed() {
        if (hasDeleted) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(p0: View?) {
        // Ignore clicks that come within 1.5 s of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // The clicked view is compared by identity with the share and delete buttons looked up
        // again from the layout.
        if (p0 == findViewById<ImageView>(ViewIds.pv_iv_share)) {
            @Suppress("DEPRECATION")
            ShareImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else if (p0 == findViewById<ImageView>(ViewIds.pv_iv_delete)) {
            // The photo is deleted only when the user confirms; otherwise nothing changes.
            DialogHelper.showDeleteConfirm(this, object : ConfirmCallback {
                override fun onConfirm() { deleteCurrentPhoto() }
            })
        }
    }
}
