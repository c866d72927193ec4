/*
 * Gates ads and the premium offer on PremiumChecker, and passes ad calls to AdsManager.getInstance
 * for the given activity.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;

import premium.PremiumChecker;

/**
 * Starts screens and decides about ads and the premium offer: both are for unpaid users only.
 */
public class ActivityLauncher {
    public static void launch(Activity activity, Intent intent, boolean finish, String tag) {
        activity.startActivity(intent);
        // With finish set, the current screen closes right after starting the next, so Back does
        // not return to it.
        if (finish) activity.finish();
    }

    public static boolean shouldShowAds(Context context) {
        return !PremiumChecker.isPremium(context);
    }

    public static boolean shouldShowPremium(Context context) {
        return !PremiumChecker.isPremium(context);
    }

    public static boolean isPurchased(Context context) {
        return PremiumChecker.isPremium(context);
    }

    public static boolean canShowAd(Activity activity) {
        return activity != null && shouldShowAds(activity);
    }

    /**
     * Loads a banner with no premium check of its own, unlike resume, so the caller has to apply
     * canShowAd first.
     */
    public static void showAds(Activity activity) {
        AdsManager.getInstance(activity).loadBanner();
    }

    public static void init(Activity activity) {
        AdsManager.getInstance(activity);
    }

    public static void resume(Activity activity) {
        if (shouldShowAds(activity)) AdsManager.getInstance(activity).onResume();
    }
}
