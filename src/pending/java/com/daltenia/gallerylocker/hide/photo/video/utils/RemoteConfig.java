package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.Activity;

import com.daltenia.gallerylocker.hide.photo.video.R;

import ig.g_2;
import ig.h_2;

import qc.c_2;

public class RemoteConfig {
    private static g_2 mFirebaseRemoteConfig;
    public static String SHOW_LOADING_SCREEN = "show_loading_on_home_new";
    public static String  TIME_LOADING_SCREEN= "time_loading_on_home_new";
    public static String SHOW_ADS_ON_OPEN_FILES = "show_ads_on_open_files";
    public static String SHOW_VIDEO_PLAYER ="show_video_player";
    /**
     * The stored key is the string value. Renaming a constant does not change the key it reads.
     */
    public static String NEXT_PREVOIUS_COUNTER= "next_previous_counter";

    /**
     * Each getter looks up its key again on every call and keeps nothing in a local cache.
     */
    public static long getLoadingScreen() {
        return g_2.j().l(SHOW_LOADING_SCREEN);
    }

    public static long getTimeLoadingScreen() {
        return g_2.j().l(TIME_LOADING_SCREEN);
    }


    public static void init(Activity mActivity) {
        mFirebaseRemoteConfig = g_2.j();

        h_2 configSettings = new h_2.b_2()
                            .d(3600L)
                            .c();
        // Settings and defaults are applied before the call below runs.
        g_2.j().t(configSettings);
        g_2.j().u(R.xml.remote_config_defaults);

        g_2
                .j()
                .i()
                .b(mActivity, new c_2<Boolean>() {
                    @Override
                    public void onComplete(qc.g_2<Boolean> task) {
                    }
                });
    }

    public static long getShowAdsOnOpenFiles() {
        return g_2.j().l(SHOW_ADS_ON_OPEN_FILES);
    }

    public static long getNextPreviousCounter() {
        return g_2.j().l(NEXT_PREVOIUS_COUNTER);
    }


    public static long getShowVideoPlayer() {
        return g_2.j().l(SHOW_VIDEO_PLAYER);
    }
}
