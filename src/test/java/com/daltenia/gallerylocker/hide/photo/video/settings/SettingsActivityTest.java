/*
 * Tests the settings screen reached from home's settings icon. The Intruder photos row opens
 * UnauthorisedActivity, and the Intruder selfie switch sets Constant's intruder access to 1. With
 * that on and camera and storage permissions granted, a wrong calculator entry starts
 * CameraService. Another test checks that OK in the face-down action dialog leaves the stored
 * action at 2. Constant values outlive a test, so intruder access is reset after every test and
 * the flip test restores its action in a finally block.
 */
package com.daltenia.gallerylocker.hide.photo.video.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorActivity;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorTest;
import com.daltenia.gallerylocker.hide.photo.video.home.NewHomeActivity;
import com.daltenia.gallerylocker.hide.photo.video.intruder.UnauthorisedActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.receiver.CameraService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.database.DatabaseHelper;
import app.database.PrefsDao;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    /** Constant keeps its preferences across tests: a later calculator would ask for the intruder picture. */
    @After
    public void intruderAccessOff() {
        Constant.set_IntruderAccess(0);
    }

    /**
     * Scans only the list's current child views, so the wanted row must be laid out on screen. It
     * matches the setings_title text exactly and fails with an AssertionError naming the title
     * when no child matches.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.setings_title)).getText().toString().equals(title)) return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    /** The intruder selfie switch arms the calculator's intruder picture; "Intruder photos" opens the pictures. */
    @Test
    public void intruderSelfieSwitchAndIntruderPhotosRow() {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent().putExtra("CALCULATOR", true)).setup().get();
        // The settings icon's click is recorded as an intent, which then builds SettingsActivity.
        home.findViewById(R.id.ivSetting).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        View selfie = row(settings.settingsList, "Intruder selfie");
        row(settings.settingsList, "Intruder photos").performClick();
        assertEquals(UnauthorisedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // isShown is asserted because performClick fires even on a view that is not visible, so
        // the click alone would not prove the switch can be seen.
        assertTrue(selfie.findViewById(R.id.settings_switch).isShown());
        selfie.findViewById(R.id.settings_switch).performClick();
        assertEquals(1, Constant.get_IntruderAccess());

        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", "1357");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 2468 differs from the saved password 1357, so this is a failed unlock; with intruder
        // access at 1 and both permissions granted, it must start CameraService.
        CalculatorTest.type(Robolectric.buildActivity(CalculatorActivity.class).setup().get(), "2468=");
        assertEquals(CameraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** OK in the face-down action dialog keeps the stored action the dialog shows as checked. */
    @Test
    public void faceDownActionOkKeepsTheStoredAction() {
        Constant.set_flipAction(2);
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // The dialog is opened through the adapter directly rather than by clicking a row.
            settings.settingsAdapter.showFlipActionDialog();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, Constant.get_flipAction());
        } finally {
            // Reset in finally so a failed assertion does not leave action 2 for later tests.
            Constant.set_flipAction(0);
        }
    }
}
