/*
 * Tests the app-lock flows: the foreground watch that opens the lock screen, unlocking by pattern
 * and by PIN, creating a new pattern, turning the lock on in settings, the keep-alive job, and
 * picking the foreground app from usage events. Before each test the overlay permission is
 * granted, an AppLockerService is created and the remembered unlocked app is cleared. draw turns
 * dot indexes into touches on a 3x3 grid, and find searches a window's view tree for the first
 * match. runKeepAliveJob rebuilds WorkManager to run on the calling thread and starts the job it
 * scheduled through SystemJobService.
 */
package com.example.newapp.lock.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.andrognito.patternlockview.PatternLockView;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.example.newapp.lock.demo.fragment.settings.SettingsFragment;
import com.example.newapp.lock.demo.lock.AppLockerApplication;
import com.example.newapp.lock.demo.newpattern.CreateNewPatternActivity;
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity;
import com.example.newapp.lock.demo.service.AppForegroundObservable;
import com.example.newapp.lock.demo.service.AppLockerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

import app.data.LockedApp;
import app.locker.di.AppLockerInitializer;
import app.lock.di.LockPreferences;
import app.pattern.PatternPoint;

@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {
    private static final String MAIL = "com.example.mail";
    private Application app;
    private AppLockerService service;

    @Before
    public void startService() {
        app = RuntimeEnvironment.getApplication();
        // Granting the overlay permission lets code that checks canDrawOverlays go on to show the
        // lock screen.
        ShadowSettings.setCanDrawOverlays(true);
        service = Robolectric.buildService(AppLockerService.class).create().get();
        // The unlocked app is static and so outlives a test, and the PIN test sets it, so it is
        // cleared each time.
        AppLockerService.setUnlockedApp(null);
    }

    /** Draws the dots (0..8, row by row) on a pattern view with a touch. */
    private static void draw(View pattern, int... dots) {
        // For example, on a 300x300 view each cell is 100 pixels, so dot 5 (column 5%3=2, row
        // 5/3=1) is touched at (250, 150).
        float cellW = pattern.getWidth() / 3f, cellH = pattern.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = cellW * (dots[i] % 3 + 0.5f), y = cellH * (dots[i] / 3 + 0.5f);
            pattern.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            // Each call ends with an up on its last dot, so one call draws exactly one pattern.
            if (i == dots.length - 1) {
                pattern.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** The first view under this one that the test accepts. */
    private static View find(View view, Predicate<View> test) {
        // The search is depth-first and checks a view before its children, so the match returned
        // is the first one in child order.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View patternView(Activity activity) {
        return find(activity.getWindow().getDecorView(), v -> v instanceof PatternLockView);
    }

    private Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aLockedAppInFrontGetsTheLockScreenUntilThePatternOpensIt() {
        service.serviceCallback.lock(List.of(new LockedApp(MAIL)));
        // Read as row and column, these points are dots 0, 1, 2 and 5 (row times 3 plus column, so
        // (1,2) is 5), which is the drawing that later unlocks.
        service.serviceState.createPattern(Arrays.asList(new PatternPoint(0, 0), new PatternPoint(0, 1), new PatternPoint(0, 2), new PatternPoint(1, 2)));
        // Discards any activity the setup started, so later reads see only what onAppInForeground
        // starts.
        nextStartedActivity();

        service.onAppInForeground("com.example.maps");
        // Maps is not on the locked list, so bringing it to the front starts nothing.
        assertNull(nextStartedActivity());
        service.onAppInForeground(MAIL);
        Intent lock = nextStartedActivity();
        assertEquals(OverlayValidationActivity.class.getName(), lock.getComponent().getClassName());

        ActivityController<OverlayValidationActivity> overlay = Robolectric.buildActivity(OverlayValidationActivity.class, lock).setup();
        View pattern = patternView(overlay.get());
        // This drawing ends on dot 4 instead of 5, so the screen stays open.
        draw(pattern, 0, 1, 2, 4);
        assertFalse(overlay.get().isFinishing());
        draw(pattern, 0, 1, 2, 5);
        assertTrue(overlay.get().isFinishing());

        // Mail was just unlocked, so returning to it starts nothing. Once another app has come to
        // the front, mail is locked again.
        service.onAppInForeground(MAIL);
        assertNull(nextStartedActivity());
        service.onAppInForeground("com.example.maps");
        service.onAppInForeground(MAIL);
        assertEquals(OverlayValidationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    private Activity lockScreen() {
        return Robolectric.buildActivity(OverlayValidationActivity.class,
                OverlayValidationActivity.Companion.newIntent(app, MAIL)).setup().get();
    }

    /** The text view under this one that shows exactly this text, or null. */
    private static View text(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so a styled text still
        // matches the plain string.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static void typePin(Activity overlay, String pin) {
        for (char digit : pin.toCharArray()) {
            // Each digit key is found as the text view showing that digit inside the pinlock view.
            text(overlay.findViewById(R.id.pinlock), String.valueOf(digit)).performClick();
        }
    }

    @Test
    public void thePinOpensALockedAppWhenPinLockIsOn() {
        // With no PIN preference set, the lock screen shows the pattern title.
        assertNotNull(text(lockScreen().getWindow().getDecorView(), app.getString(R.string.draw_pattern_title)));
        LockPreferences settings = new LockPreferences(app);
        settings.putBoolean("key_pin_lock", true);
        settings.putString("key_app_lock", "1234");
        Activity overlay = lockScreen();
        assertNotNull(text(overlay.getWindow().getDecorView(), app.getString(R.string.draw_pin_title)));
        // A wrong PIN leaves the screen open; the right one finishes it and records mail as the
        // unlocked app.
        typePin(overlay, "4321");
        assertFalse(overlay.isFinishing());
        typePin(overlay, "1234");
        assertTrue(overlay.isFinishing());
        assertEquals(MAIL, AppLockerService.getUnlockedApp());
    }

    @Test
    public void aNewPatternIsStoredOnceDrawnTwiceAlike() {
        ActivityController<CreateNewPatternActivity> create = Robolectric.buildActivity(CreateNewPatternActivity.class).setup();
        View pattern = patternView(create.get());
        // The first two drawings differ (0,4,8 and then 2,4,6), so nothing is stored. Two alike
        // drawings then store the dots as the comma-separated string 0,4,8.
        draw(pattern, 0, 4, 8);
        draw(pattern, 2, 4, 6);
        assertEquals(0, service.serviceState.countPatterns());
        draw(pattern, 0, 4, 8);
        draw(pattern, 0, 4, 8);
        assertEquals("0,4,8", service.serviceState.getPattern());
        assertTrue(create.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create.get()).getResultCode());
    }

    @Test
    public void turningTheLockOnInSettingsSavesItAndStartsTheService() {
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        // One tap has to both save key_is_app_lock as true and start the service.
        settings.findViewById(R.id.llAppLockEnableDisable).performClick();
        assertTrue(new LockPreferences(app).getBoolean("key_is_app_lock", false));
        assertEquals(AppLockerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Enqueues the keep-alive as the app does, on a WorkManager of its own that runs on this thread (as
     * WorkManager's test tools would; work-testing is not served for 2.3.4), and runs the job it hands to
     * JobScheduler, as the system does.
     */
    private void runKeepAliveJob() throws Exception {
        // the app's start enqueued the work on WorkManager's own threads: that is done first
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("ServiceCheckerWorker").get();
        // This executor runs each task at once on the calling thread.
        Executor now = Runnable::run;
        // The app's own WorkManager configuration is reused, with only its executors replaced.
        Configuration config = new Configuration.Builder(((AppLockerApplication) app).getWorkManagerConfiguration())
                .setExecutor(now).setTaskExecutor(now).build();
        // setDelegate makes WorkManager.getInstance return this instance, so the enqueue below
        // runs inline.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(now), true));
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.cancelAll(); // a job that ran is over: the system drops it, Robolectric does not
        AppLockerInitializer.init(app);
        // init is expected to enqueue the keep-alive work, which WorkManager hands to
        // JobScheduler; get(0) throws if no job was scheduled.
        JobInfo job = jobs.getAllPendingJobs().get(0);
        // JobScheduler takes a job only for a declared service that asks for this permission
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        // Only the job's id and extras are filled in; SystemJobService uses the id to find and run
        // the matching work.
        Robolectric.buildService(SystemJobService.class).create().get().onStartJob(new JobParameters(null, null,
                job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // Draining the main looper lets any service start the work posts take place before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKeepAliveJobRestartsTheServiceWhileTheLockIsOn() throws Exception {
        // With the lock still off, the job must start nothing; only after key_is_app_lock is saved
        // as true does a second run start the service.
        runKeepAliveJob();
        assertNull(shadowOf(app).getNextStartedService());
        new LockPreferences(app).putBoolean("key_is_app_lock", true);
        runKeepAliveJob();
        assertEquals(AppLockerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theForegroundAppIsTheLastOneMovedToTheFront() {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Mail comes to the front at now-2000 and maps at now-1000, then maps goes to the back at
        // now-500. The last move to the front is maps, so maps is expected even though it later
        // went to the back.
        shadowOf(usage).addEvent(MAIL, now - 2000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.maps", now - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.maps", now - 500, UsageEvents.Event.MOVE_TO_BACKGROUND);
        assertEquals("com.example.maps", new AppForegroundObservable(app).foregroundApp());
    }
}
