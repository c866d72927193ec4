/*
 * Starts the Mobile Ads SDK when the process starts, then creates the shared app-open ad manager
 * and asks it to preload an ad. On Android P and later, the SDK starts only in the process whose
 * name equals the given string, after WebView gets that name as its data directory suffix. Below P
 * it starts in every process. The manager is created and loaded whichever branch ran.
 */
package com.daltenia.gallerylocker.hide.photo.video.openad

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

class AppOpenApplication : MainApp() {

    companion object {
        private fun logInitializationStatus(it: InitializationStatus) {
            Log.d("AppOpenManager", "onInitializationComplete.")
        }

        /**
         * Assigned in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appOpenManager: AppOpenManager
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = Application.getProcessName()
            Log.e("TAG", "onCreate: processName->" + processName)
            if ("com.clockvault.gallerylocker.hide.photo.video" == processName) {
                try {
                    // This must run before any WebView is used in the process, or it throws; the
                    // catch then logs the error, and the initialize call below is skipped.
                    WebView.setDataDirectorySuffix(processName)
                    MobileAds.initialize(
                        this
                    ) { initializationStatus -> logInitializationStatus(initializationStatus) }

                } catch (e: Exception) {
                    Log.e("TAG", "onCreate: processName->" + e.message)
                    e.printStackTrace()
                }
            }
        } else{
            MobileAds.initialize(
                this
            ) { initializationStatus -> logInitializationStatus(initializationStatus) }

        }
        appOpenManager = AppOpenManager(this)
        appOpenManager.loadAd()

    }
}
