/*
 * Checks that dialog fragments brought back from saved state still act on their OK button after
 * the static fields they were created with are cleared, as when the process is killed.
 * showAndRestore shows a dialog in one activity, saves and destroys that activity, runs a step
 * that clears the statics, and builds a new activity from the saved bundle, whose fragment manager
 * shows the dialog again. Each test then finds that dialog as the latest one and clicks OK.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daltenia.gallerylocker.hide.photo.video.R;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A shown dialog comes back after its process was killed, so the statics it set are unset. */
@RunWith(RobolectricTestRunner.class)
public class RestoredDialogTest {

    private static FragmentActivity showAndRestore(Function<FragmentActivity, DialogFragment> newDialog,
                                                   Runnable newProcess) {
        ActivityController<FragmentActivity> before = Robolectric.buildActivity(FragmentActivity.class).setup();
        newDialog.apply(before.get()).show(before.get().getSupportFragmentManager(), "dialogWarning");
        Bundle saved = new Bundle();
        // State is saved before pause, stop and destroy, so the bundle holds the fragment
        // manager's record of the shown dialog.
        before.saveInstanceState(saved).pause().stop().destroy();
        // Clearing runs after the first activity is gone and before the new one is built, so the
        // restored dialog cannot reach the statics set when it was created.
        newProcess.run();
        return Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
    }

    @Test
    public void okOnARestoredSdCardDialogOpensThePicker() {
        FragmentActivity activity = showAndRestore(
                a -> SdCardAccessDialog.newInstance(R.layout.dialog_sdcard_permission, 1, a),
                () -> SdCardAccessDialog.parentActivity = null);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // The picker has to be started on the new activity, since parentActivity was set to null.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(42, picker.requestCode);
    }

    @Test
    public void okOnARestoredPasswordDialogClosesIt() {
        showAndRestore(
                a -> PasswordDialog.newInstance(R.layout.dialog_security_question, "1234", "",
                        new Handler(Looper.getMainLooper())),
                () -> PasswordDialog.handler = null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();

        // With handler set to null, the test only requires that the click dismisses the dialog
        // without throwing.
        assertFalse(dialog.isShowing());
    }
}
