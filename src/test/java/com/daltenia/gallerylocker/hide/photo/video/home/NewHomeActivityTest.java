/*
 * Walks the home screen's back-button dialogs after reaching home through the calculator. A stored
 * password and question let typing the password into CalculatorActivity start NewHomeActivity,
 * whose intent is taken from the application's started-activity queue. Back first shows a rate
 * dialog; after its rate button is clicked, back shows an exit dialog. That dialog's close icon
 * dismisses it without finishing home, while its cancel button starts ExitActivity and finishes
 * home.
 */
package com.daltenia.gallerylocker.hide.photo.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.ExitActivity;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorActivity;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.CalculatorTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.database.DatabaseHelper;
import app.database.PrefsDao;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    /** Back asks to rate, then (once rated) to exit; both label the leaving button "Exit". */
    @Test
    public void exitConfirmationLeavesByItsExitButton() {
        // The calculator is unlocked by typing the saved password 1357 followed by '=', and the
        // activity it starts is then built as home.
        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_password", "1357");
        PrefsDao.getInstance().savePref(DatabaseHelper.getInstance().getWritableDatabase(), "constant_question", "q");
        CalculatorTest.type(Robolectric.buildActivity(CalculatorActivity.class).setup().get(), "1357=");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) rate.findViewById(R.id.btn_cancel)).getText().toString());
        rate.findViewById(R.id.rate_us_button).performClick();

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.btn_cancel)).getText().toString());
        exit.findViewById(R.id.img_close).performClick();
        // Close must leave the dialog hidden and home still running; OR-ing the two conditions
        // lets one assertFalse check both.
        assertFalse(exit.isShowing() || home.isFinishing());

        home.onBackPressed();
        // Earlier steps may have queued started activities, so the queue is cleared first; the
        // next read then returns the activity the cancel click started.
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(ExitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
