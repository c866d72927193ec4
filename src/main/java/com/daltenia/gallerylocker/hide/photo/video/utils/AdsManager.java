/*
 * Wraps the IronSource SDK in one shared object that serves interstitials and banners for
 * whichever activity called getInstance last. The first getInstance initialises the SDK, requests
 * an interstitial and registers itself as the interstitial listener. showInterstitial stores a
 * follow-up Runnable and either shows a ready ad or runs the Runnable at once; when a shown ad
 * closes or fails, the listener callbacks run it on the UI thread and clear it. A 5 s gap between
 * shows is enforced through lastTime. Callers add banners with addBaner, forward onPause and
 * onResume, and call onDestroy to release the newest banner.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class AdsManager implements InterstitialListener {

    public final String TAG = AdsManager.class.getCanonicalName();
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static AdsManager instance = null;
    /**
     * Cleared by getInstance on creation and by each successful show; only the setter sets it.
     */
    private static boolean show_Ad_On_Resume = false;
    /**
     * Pending follow-up; holds at most one, and a new showInterstitial call overwrites it.
     */
    private Runnable commandAfterAd;
    public Activity act;
    /**
     * Starts far in the past so the first cooldown check passes: -99999 + 5000 = -94999, which is
     * below any current time in milliseconds.
     */
    public long lastTime = -99999;
    /**
     * Replaced by each createBanner call, so loadBanner and onDestroy act only on the newest
     * banner.
     */
    public IronSourceBannerLayout banner;
    private AdManagerRewarded rewardedListener;

    public interface AdManagerRewarded {
        public void onRewarded();

    }

    /**
     * Later calls rebind act, so UI-thread callbacks and banner creation use the most recent
     * activity.
     */
    public static AdsManager getInstance(Activity act) {
        if (instance == null) {
            instance = new AdsManager(act);
            show_Ad_On_Resume = false;
            instance.lastTime = -99999;
        } else {
            if (act != instance.act) {
                instance.act = act;
            }
        }
        return instance;
    }

    /**
     * Creating the instance triggers SDK initialisation through createAdUnit.
     */
    private AdsManager(Activity act) {
        this.act = act;
        createAdUnit();
    }

    public static void setShowInterstitialOnResume(boolean showAd) {
        show_Ad_On_Resume = showAd;
    }

    /**
     * ADD BANNER if it is safe to add
     */
    public void addBaner(LinearLayout mainLinear_Layout, Activity act) {
        // getInstance(act) rebinds the activity before the banner is built. Any failure, such as a
        // null layout, is logged and the banner is skipped.
        try {
            mainLinear_Layout.addView(getInstance(act).createBanner(),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            getInstance(act).loadBanner();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    /**
     * Registers for both interstitial and banner units and starts loading an interstitial right
     * away, so one may be ready by the first show.
     */
    public void createAdUnit() {
        String appKey = act.getResources().getString(R.string.iron_source_app_id);
        IronSource.init(act, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
        IronSource.shouldTrackNetworkState(act, true);
        IronSource.loadInterstitial();

        IronSource.setInterstitialListener(this);
    }


    public IronSourceBannerLayout createBanner() {
        // Built with the activity currently bound in act.
        banner = IronSource.createBanner(act, ISBannerSize.BANNER);
        banner.setBannerListener(new BannerListener() {

            @Override
            public void onBannerAdLoaded() {
                // Made visible only once an ad has loaded; a load failure leaves the visibility
                // unchanged.
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                //banner has failed to load
            }

            @Override
            public void onBannerAdClicked() {

            }

            public void onBannerAdScreenPresented() {

            }

            public void onBannerAdScreenDismissed() {

            }

            public void onBannerAdLeftApplication() {

            }
        });
        return banner;
    }


    public void loadBanner() {
        if (banner != null)
            IronSource.loadBanner(banner);
    }

    public void onDestroy() {
        if (banner != null)
            IronSource.destroyBanner(banner);
    }


    @Override
    public void onInterstitialAdReady() {

    }

    /**
     * Requests a new interstitial immediately after each failed load.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    /**
     * Runs the pending follow-up once, starts the 5 s cooldown from the close time and preloads
     * the next ad.
     */
    @Override
    public void onInterstitialAdClosed() {
        if (commandAfterAd != null && act != null) {
            act.runOnUiThread(commandAfterAd);
            commandAfterAd = null;
        }
        lastTime = System.currentTimeMillis();
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    /**
     * A failed show still runs the follow-up, so the caller's flow goes on; lastTime is not
     * updated, so no cooldown starts.
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        if (commandAfterAd != null && act != null) {
            act.runOnUiThread(commandAfterAd);
            commandAfterAd = null;
        }
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {

    }



    public void onPause() {

        IronSource.onPause(act);
    }

    /**
     * Registers this instance as the interstitial listener again before forwarding the resume to
     * the SDK.
     */
    public void onResume() {

        IronSource.setInterstitialListener(this);
        IronSource.onResume(act);
    }


    /**
     * Returns true when an ad is shown or the cooldown skips it, and false when no ad is ready,
     * act is null or an exception occurs. With act null the follow-up stays stored until a later
     * close or failure callback runs it.
     */
    public boolean showInterstitial(Runnable commandAfterAd, String eventNumber, String eventString) {
        this.commandAfterAd = commandAfterAd;
        try {

            if (!(act == null)) {

                // No ad ready: request one, log the not-shown event and run the follow-up
                // immediately.
                if (!IronSource.isInterstitialReady()) {
                    tryToLoadAd();
                    if (!(act == null)) {
                        FirebaseConstants.getInstance().log_DontShowAdd_Event(eventNumber, eventString);
                        if (this.commandAfterAd != null && act != null) {
                            act.runOnUiThread(this.commandAfterAd);
                            this.commandAfterAd = null;
                        }
                    }
                } else if (lastTime + 5000 < System.currentTimeMillis()) {
                    // Shown only if 5 s have passed since the last show or close. Example: shown
                    // at t=10000 and called again at t=13000 gives 15000 not below 13000, so the
                    // next branch runs the follow-up without an ad.
                    IronSource.showInterstitial("DefaultInterstitial");
                    lastTime = System.currentTimeMillis();
                    FirebaseConstants.getInstance().log_ShowAdd_Event(eventNumber, eventString);
                    show_Ad_On_Resume = false;
                    FirebaseConstants.getInstance().log_Ads_Count_Event();
                    return true;
                } else {
                    if (this.commandAfterAd != null && act != null) {
                        act.runOnUiThread(this.commandAfterAd);
                        this.commandAfterAd = null;
                    }
                    return true;
                }

            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return false;

    }

    /**
     * Requests a load only when no interstitial is ready.
     */
    public void tryToLoadAd() {
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
    }

}
