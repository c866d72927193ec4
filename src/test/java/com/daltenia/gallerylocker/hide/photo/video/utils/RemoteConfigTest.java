/*
 * Builds a plain activity, passes it to RemoteConfig.init and checks that five getters then return
 * their defaults, three of them 1 and two of them 0.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void initAppliesTheDefaultsTheGettersRead() {
        // The getters are read only after init, which is expected to have applied the defaults
        // they return.
        RemoteConfig.init(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(1, RemoteConfig.getLoadingScreen());
        assertEquals(0, RemoteConfig.getTimeLoadingScreen());
        assertEquals(1, RemoteConfig.getShowAdsOnOpenFiles());
        assertEquals(1, RemoteConfig.getShowVideoPlayer());
        assertEquals(0, RemoteConfig.getNextPreviousCounter());
    }
}
