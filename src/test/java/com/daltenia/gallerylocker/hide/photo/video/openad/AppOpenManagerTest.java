/*
 * Checks what launching StartActivity does. The process lifecycle must reach at least STARTED, a
 * log line starting "No ad to show" must appear under the AppOpenManager tag, and
 * CalculatorActivity must be the only activity started. Log lines are counted before and after the
 * launch, so lines logged earlier do not count.
 */
package com.daltenia.gallerylocker.hide.photo.video.openad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorActivity;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /** How often an app-open manager has logged the ads stand-in's answer to a request for an app-open ad. */
    private static long adRequests() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.startsWith("No ad to show")).count();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAppComingToTheFrontAsksForAnAppOpenAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone creates the providers the manifest declares as the app starts; Robolectric leaves that to the test
        ProviderInfo declared = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".lifecycle-process", 0);
        // The provider class is looked up by the name the manifest declares and created with that
        // ProviderInfo; the STARTED assertion below depends on ProcessLifecycleOwner following
        // activity starts.
        Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(declared.name)).create(declared);
        // The baseline is taken after the provider is created, so only lines logged by the launch
        // below raise the count.
        long atStart = adRequests();

        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertTrue(adRequests() > atStart);
        assertEquals(CalculatorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null means StartActivity started nothing besides the calculator.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
