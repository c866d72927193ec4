/*
 * Opens the media sorting dialog for type 2 in a set-up activity, clicks its file-size descending
 * button, and expects the video sorting read back through Constant to be 8 and the dialog to be
 * closed.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaSortingDialogHelperTest {
    @Test
    public void thePickedOrderIsStoredForTheType() {
        MediaSortingDialogHelper.getInstance().show(Robolectric.buildActivity(Activity.class).setup().get(), 2);
        // Robolectric records the last AlertDialog shown, so the helper's dialog is found without
        // holding a reference to it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.file_size_desc_button).performClick();
        assertEquals(8, Constant.get_Video_Sorting());
        assertFalse(dialog.isShowing());
    }
}
