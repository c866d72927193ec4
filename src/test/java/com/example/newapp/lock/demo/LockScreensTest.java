/*
 * Opens each of eight app-lock screens and checks that each one put exactly one root view into its
 * content frame. Every screen gets the same intent, with a photos list holding one path. After the
 * loop, AppLockerService is created and must have gone to the foreground with a notification under
 * LockerConfig.NOTIFICATION_ID. The screens are built by the app's real setup, so a missing
 * injection or layout would fail here.
 */
package com.example.newapp.lock.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.example.newapp.lock.demo.activity.AppLockerMainActivity;
import com.example.newapp.lock.demo.activity.PermissionsActivity;
import com.example.newapp.lock.demo.activity.background.BackgroundsActivity;
import com.example.newapp.lock.demo.fragment.settings.SettingsFragment;
import com.example.newapp.lock.demo.intruders.FullScreenImageActivity;
import com.example.newapp.lock.demo.intruders.IntrudersPhotosActivity;
import com.example.newapp.lock.demo.lock.AppLockerApplication;
import com.example.newapp.lock.demo.newpattern.CreateNewPatternActivity;
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity;
import com.example.newapp.lock.demo.service.AppLockerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lock.di.LockerConfig;

/** Every screen of the app lock opens with its layout, injected by the real component. */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    @Test
    public void eachScreenOpensAndTheServiceStarts() {
        // The cast throws if the application under test is not an AppLockerApplication.
        AppLockerApplication app = (AppLockerApplication) RuntimeEnvironment.getApplication();
        Class<?>[] screens = {AppLockerMainActivity.class, PermissionsActivity.class, CreateNewPatternActivity.class,
                SettingsFragment.class, BackgroundsActivity.class, IntrudersPhotosActivity.class,
                FullScreenImageActivity.class, OverlayValidationActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Intent intent = new Intent(app, screen).putStringArrayListExtra("photos", new ArrayList<>(List.of("/photo.jpg")));
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The screen's simple name is the assertion message, so a failure names the screen
            // that broke.
            assertEquals(screen.getSimpleName(), 1, content.getChildCount());
        }
        AppLockerService service = Robolectric.buildService(AppLockerService.class).create().get();
        // A foreground notification exists only if the service went to the foreground during
        // create.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(LockerConfig.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
    }
}
