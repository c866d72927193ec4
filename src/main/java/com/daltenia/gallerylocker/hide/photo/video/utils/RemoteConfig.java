/*
 * Wraps Firebase Remote Config. init applies a one-hour minimum fetch interval and the XML
 * defaults, then starts a fetch that activates new values when it completes. Each getter reads one
 * long flag from the shared instance. Getters see whatever values are active at call time, so
 * before the fetch finishes they return the defaults, or 0 for a key with no default.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.Activity;

import com.daltenia.gallerylocker.hide.photo.video.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.android.gms.tasks.OnCompleteListener;

public class RemoteConfig {
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static String SHOW_LOADING_SCREEN = "show_loading_on_home_new";
    public static String  TIME_LOADING_SCREEN= "time_loading_on_home_new";
    public static String SHOW_ADS_ON_OPEN_FILES = "show_ads_on_open_files";
    public static String SHOW_VIDEO_PLAYER ="show_video_player";
    public static String NEXT_PREVOIUS_COUNTER= "next_previous_counter";

    public static long getLoadingScreen() {
        return FirebaseRemoteConfig.getInstance().getLong(SHOW_LOADING_SCREEN);
    }

    public static long getTimeLoadingScreen() {
        return FirebaseRemoteConfig.getInstance().getLong(TIME_LOADING_SCREEN);
    }


    public static void init(Activity mActivity) {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(3600L)
                            .build();
        // A fetch within 3600 s of the last successful one is served from cache instead of the
        // backend.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);

        // The listener is bound to the activity, so it is dropped when that activity stops; the
        // result is not acted on.
        FirebaseRemoteConfig
                .getInstance()
                .fetchAndActivate()
                .addOnCompleteListener(mActivity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
                    }
                });
    }

    public static long getShowAdsOnOpenFiles() {
        return FirebaseRemoteConfig.getInstance().getLong(SHOW_ADS_ON_OPEN_FILES);
    }

    public static long getNextPreviousCounter() {
        return FirebaseRemoteConfig.getInstance().getLong(NEXT_PREVOIUS_COUNTER);
    }


    public static long getShowVideoPlayer() {
        return FirebaseRemoteConfig.getInstance().getLong(SHOW_VIDEO_PLAYER);
    }
}
