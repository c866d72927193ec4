/*
 * Drives the trash screen against a real database. Three image rows are inserted, two with a
 * delete date and one without, and the images tab must list only the two dated rows. The test then
 * selects the first listed image, restores it through the folder list, and expects the tab to
 * shrink to one row. It then deletes the remaining row through the confirm dialog and expects one
 * file of type 1 under folder id d1. The controller is kept in a field so the @After method can
 * pause and stop the same activity.
 */
package com.daltenia.gallerylocker.hide.photo.video.trash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import app.trashlist.TrashListFragment;

@RunWith(RobolectricTestRunner.class)
public class TrashFileFragmentActivityTest {
    private ActivityController<TrashFileFragmentActivity> screen;
    private TrashFileFragmentActivity activity;

    @After
    public void closeTheScreen() {
        // screen is only assigned inside the test body, so this relies on the test having reached
        // setup().
        screen.pause().stop();
    }

    /**
     * Enters edit mode from the menu and selects the item at adapter position 0. It then taps the
     * given button and lets one second of main-looper time pass, so posted or delayed work from
     * the tap has run before the caller checks anything.
     */
    private void tickTheFirstAndTap(TrashListFragment images, int button) {
        shadowOf(activity).clickMenuItem(R.id.item_edit);
        // Draining the looper after the menu click lets its posted work run before the list item
        // is clicked.
        shadowOf(getMainLooper()).idle();
        images.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theImagesTabListsOnlyTheDeletedImages() {
        // Clearing the static instance keeps the next getInstance call from handing back a helper
        // left by an earlier test.
        DatabaseHelper.instance = null;
        // Set before the activity is built, so the screen sees recently deleted turned on when it
        // starts.
        Constant.set_Recently_Deleted(1);
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        // Folder d1 is the one the final count queries.
        DatabaseHelper.getInstance().saveFolder(new FolderModel("d1", "Default images", 1, "", "", 0));
        // Every row gets vault_uid 0, file_type 1, size 10 and file_selected 0. Only the display
        // name, encrypted name and delete date vary, and extra holds a JSON object with an empty
        // uniqueArrays list.
        String insert = "insert into vault_files_table (vault_uid, file_type, display_name, path, encrypted_name, size, delete_date, file_selected, extra) values (0, 1, ?, '', ?, 10, ?, 0, '{\"uniqueArrays\":[]}')";
        db.execSQL(insert, new Object[]{"gone.jpg", "gone.cvault", "2024-01-01 10:00:00"});
        db.execSQL(insert, new Object[]{"gone2.jpg", "gone2.cvault", "2024-01-01 10:00:00"});
        // An empty delete_date marks this row as not deleted, so only two of the three rows should
        // reach the images tab.
        db.execSQL(insert, new Object[]{"kept.jpg", "kept.cvault", ""});
        screen = Robolectric.buildActivity(TrashFileFragmentActivity.class).setup();
        activity = screen.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One TrashListFragment exists per type, and type 1 is the images tab; get() throws if
        // none is attached.
        TrashListFragment images = (TrashListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrashListFragment && ((TrashListFragment) f).type == 1).findFirst().get();
        assertEquals(2, images.adapter.getItemCount());

        tickTheFirstAndTap(images, R.id.restore_files);
        // The restore tap shows a folder list in the fragment tagged DETAILFRAGMENT_TAG, and the
        // item at position 1 is picked as the destination.
        RecyclerView folders = activity.getSupportFragmentManager().findFragmentByTag("DETAILFRAGMENT_TAG").getView().findViewById(R.id.recyclerview);
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, images.adapter.getItemCount());
        tickTheFirstAndTap(images, R.id.delete_files);
        // Delete asks for confirmation, and the positive button of the newest dialog carries it
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, VaultFileDao.getInstance().getSortedFiles(db, "d1", 1).getCount());
    }
}
