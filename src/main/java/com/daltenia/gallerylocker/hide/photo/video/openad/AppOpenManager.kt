package com.daltenia.gallerylocker.hide.photo.video.openad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorActivity
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import launcher.ActivityLauncher
import ads.AdState
import ads.DismissListener
import java.util.Date

/**
 * Loads and shows the application-wide [AppOpenAd].
 */
class AppOpenManager(private val application: AppOpenApplication) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private val backgroundKey = "isAppInBackGround"
    private val preferences: SharedPreferences
    private var loadCallback: AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
    private var loadTime: Long = 0

    /**
     * Constructor.
     */
    init {
        // Activity callbacks keep currentActivity pointing at the visible activity; the process
        // observer drives the ON_START/ON_STOP/ON_RESUME handlers below.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        preferences = getPreferences(application)
    }

    /**
     * Request an ad.
     */
    fun loadAd() {
        // Do not load an ad if an unused one is still valid.
        if (isAdAvailable()) {
            return
        }
        // Each call replaces loadCallback without cancelling an earlier load, so overlapping loads
        // can both land and the last one sets appOpenAd.
        loadCallback =
            object : AppOpenAdLoadCallback() {

                /**
                 * Called when an app open ad has loaded.
                 * @param ad the loaded app open ad.
                 */


                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    // The ad counts as usable for 4 hours from this timestamp, per isAdAvailable.
                    loadTime = Date().time



                }

                /**
                 * Called when an app open ad has failed to load.
                 * @param loadAdError the error.
                 */
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // appOpenAd keeps its previous value and no retry is scheduled; the next
                    // loadAd or showAdIfAvailable call tries again.
                    Log.d("AppOpenManager", loadAdError.message)
                }
            }
        val request = createAdRequest()
        AppOpenAd.load(
            application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAdLoadCallback
        )



    }

    /**
     * Creates and returns ad request.
     */
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    fun wasLoadedWithinHours(numHours: Long): Boolean {
        // With numHours = 4 the limit is 14,400,000 ms. While loadTime is still 0, the difference
        // is huge, so this returns false.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000L
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // An ad older than 4 hours counts as unavailable but is not cleared here; loadAd then
        // replaces it.
        return appOpenAd != null && wasLoadedWithinHours(4)

    }

    fun isAppInBackground(): Boolean {
        // Defaults to true when the key was never written, so a fresh install reads as
        // backgrounded.
        return preferences.getBoolean(backgroundKey, true)
    }

    fun setAppInBackground(isInBackground: Boolean) {
        preferences.edit().putBoolean(backgroundKey, isInBackground).apply()
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(dismissListener: DismissListener?) {
        // When showing is refused, a load is started instead. loadAd returns early if a
        // still-valid ad is held, e.g. while another ad is showing.
        if (AdState.isAdShowing() || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.")
            loadAd()

        } else {
            // Create a full screen content callback to receive ad events.
            Log.d("AppOpenManager", "Will show ad.")
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                /** Called when fullscreen content is dismissed.  */
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    // The showing flag is cleared before preloading and before the listener runs,
                    // so the listener sees no ad showing.
                    AdState.setAdShowing(false)
                    // Preload the next ad
                    loadAd()
                    dismissListener?.onDismiss()
                }

                /** Called when fullscreen content failed to show.  */
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                }

                /** Called when fullscreen content is shown.  */
                override fun onAdShowedFullScreenContent() {
                    AdState.setAdShowing(true)
                }
            }
            // isAdAvailable on this branch guaranteed appOpenAd is non-null.
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback

            // With no tracked activity nothing is shown and the ad stays held for a later call.
            currentActivity?.let { activity ->
                SharedPrefsUtil.save(
                    application.applicationContext,
                    "current_activity",
                    activity.toString()
                )
                Log.e(
                    "CHECKACTIVITY",
                    "showAdIfAvailable: current activity-->" + activity.javaClass.simpleName
                )
                // Matching is by simple class name, so any class with either name is skipped too;
                // the ad is kept, not consumed.
                if (activity.javaClass.simpleName != OverlayValidationActivity::class.java.simpleName) {
                    if (activity.javaClass.simpleName != CalculatorActivity::class.java.simpleName) {
                        appOpenAd!!.show(activity)
                    }
                }

            }

        }
    }

    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Both start and resume set currentActivity, so it follows the most recently visible
        // activity.
        currentActivity = activity

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, even if it was not the current one; showing
        // then waits for the next start or resume.
        currentActivity = null

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Log.d("AppOpenManager", "ON_STOP")
        // The background flag is only written while some activity is tracked; ON_STOP without one
        // leaves it unchanged.
        if (currentActivity != null) {
            if (!isAppInBackground()) {
                setAppInBackground(true)
            }
            Log.d("AppOpenManager", "ON_STOP:  isAppInBackGround -- >" + isAppInBackground())

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d("AppOpenManager", "ON_START")
        if (currentActivity != null) {
            if (isAppInBackground()) {
                setAppInBackground(false)
            }
            Log.d("AppOpenManager", "onStart:  isAppInBackGround -- >" + isAppInBackground())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Paired with onPause, so AdState reflects whether the process is in the resumed state.
        AdState.setAppResumed(true)
        Log.d("AppOpenManager", "ON_RESUME")
        // Runs on each process-level resume, including first launch; ActivityLauncher decides
        // whether the tracked activity (possibly null) allows an ad.
        if (ActivityLauncher.canShowAd(currentActivity)) {
            showAdIfAvailable(null)
        }
        isShowingAd = false
    }

     @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AdState.setAppResumed(false)
    }

}
