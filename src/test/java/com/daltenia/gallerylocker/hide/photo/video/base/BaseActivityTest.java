/*
 * Exercises dialogs and helpers shared by the base activity through ImagesFragmentActivity opened
 * on its albums tab. A listener registered on the default EventBus records each
 * CreatedFolderEvent. Tests submit folder and rename dialogs through a helper that types, clicks
 * and advances the clock. They then check the database, the album adapter, toasts, files on disk
 * and registered screen receivers. Setup resets the database and registers the listener before the
 * activity exists, and teardown unregisters it.
 */
package com.daltenia.gallerylocker.hide.photo.video.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.model.NotesModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.receiver.ScreenReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.media.ui.ImageSource;
import events.CreatedFolderEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class Listener {
        public List<FolderModel> created = new ArrayList<>();

        @Subscribe
        public void on(CreatedFolderEvent event) {
            created.add(event.getFolderModel());
        }
    }

    private final Listener listener = new Listener();
    private ImagesFragmentActivity activity;

    @Before
    public void openTheAlbumsTab() {
        // The listener is registered before the activity is built, so events posted while the
        // screen starts are recorded too.
        DatabaseHelper.instance = null;
        EventBus.getDefault().register(listener);
        activity = Robolectric.buildActivity(ImagesFragmentActivity.class).setup().get();
        // Page 1 is the albums tab; idling lets its fragment attach and load.
        activity.viewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stopListening() {
        // The default EventBus is a process-wide instance, so a listener left registered would
        // keep collecting events in later tests.
        EventBus.getDefault().unregister(listener);
    }

    private void submit(Dialog dialog, int field, int button, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
        // 300 ms of looper time covers work the dialog posts with a delay after the click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void aNewFolderIsAnnouncedAndTheAlbumsReload() {
        ImageSource albums = (ImageSource) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageSource).findFirst().get();
        // The album adapter may not exist yet when there are no albums, which counts as zero.
        int before = albums.adapter == null ? 0 : albums.adapter.getItemCount();
        // Folder type 1 with no existing model opens the dialog in create mode.
        activity.showAddFolderDialog(1, null, false);
        submit(ShadowDialog.getLatestDialog(), R.id.et_folder_name, R.id.btn_yes, "Trips");
        assertEquals("Trips", listener.created.get(0).folder_name);
        assertEquals(before + 1, albums.adapter.getItemCount());
    }

    @Test
    public void aFolderKeepsItsOwnNameOnRename() {
        activity.createFolder("Trips", 1);
        Cursor trips = FolderDao.getInstance().getFolderByTypeAndName(1, "Trips", DatabaseHelper.getInstance().getReadableDatabase());
        // Passing the existing row as a FolderModel opens the same dialog in rename mode.
        activity.showAddFolderDialog(1, new FolderModel(trips), false);
        submit(ShadowDialog.getLatestDialog(), R.id.et_folder_name, R.id.btn_yes, "Trips");
        // Keeping a folder's own name must not be reported as a duplicate. The event count stays
        // at one, from the original creation only.
        assertNotEquals("Folder name already exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, listener.created.size());
    }

    @Test
    public void renamingANoteChangesThatNoteNotTheSelectedOne() {
        DatabaseHelper db = DatabaseHelper.getInstance();
        // The note titled "Selected" has its last flag set to 1, and "Other" has it set to 0. The
        // test checks that the rename acts on the note passed in, not the flagged one.
        db.saveNote(new NotesModel("a", "Selected", "x", 1, 1, 1), activity);
        NotesModel other = new NotesModel("b", "Other", "y", 1, 1, 0);
        db.saveNote(other, activity);
        activity.showRenameDialog(null, other);
        submit(ShadowDialog.getLatestDialog(), R.id.et_title, R.id.btn_submit, "Renamed");
        // Ordering by note_id puts rows in insert order: "Selected" first, then the renamed note.
        Cursor titles = db.getReadableDatabase().rawQuery("select note_title from notes_table order by note_id", null);
        titles.moveToFirst();
        assertEquals("Selected", titles.getString(0));
        titles.moveToNext();
        assertEquals("Renamed", titles.getString(0));
    }

    @Test
    public void aFileOutsideTheLegacyFoldersStaysWhereItIs() throws Exception {
        // The app's cache directory is not one of the folders the move handles, so the file must
        // stay in place.
        File file = new File(activity.getCacheDir(), "notes.txt");
        file.createNewFile();
        activity.moveFileToHiddenFolder(file);
        assertTrue(file.exists());
    }

    @Test
    public void aNewFolderUnderARenamedFoldersOldNameIsASecondFolder() {
        // A folder is created as "Trips", renamed to "Holiday", then a new "Trips" is created.
        // Each name must exist exactly once afterwards.
        activity.saveFolder(null, "Trips", 1, false);
        Cursor trips = FolderDao.getInstance().getFolderByTypeAndName(1, "Trips", DatabaseHelper.getInstance().getReadableDatabase());
        activity.saveFolder(new FolderModel(trips), "Holiday", 1, false);
        activity.saveFolder(null, "Trips", 1, false);
        assertEquals(1, FolderDao.getInstance().getFolderByTypeAndName(1, "Holiday", DatabaseHelper.getInstance().getReadableDatabase()).getCount());
        assertEquals(1, FolderDao.getInstance().getFolderByTypeAndName(1, "Trips", DatabaseHelper.getInstance().getReadableDatabase()).getCount());
    }

    private static long screenReceivers() {
        // Counts registered receivers whose instance is a ScreenReceiver, so a baseline can be
        // compared before and after a screen's life.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof ScreenReceiver).count();
    }

    @Test
    public void aScreenListensForTheScreenGoingOffOnceUntilItIsDestroyed() {
        // The activity from setup may already have one receiver registered, so the check uses a
        // baseline and not zero.
        long before = screenReceivers();
        ActivityController<ImagesFragmentActivity> screen = Robolectric.buildActivity(ImagesFragmentActivity.class).setup();
        // A pause and resume must not register a second receiver, and destroy must remove the one
        // added.
        screen.pause().resume();
        assertEquals(before + 1, screenReceivers());
        screen.pause().stop().destroy();
        assertEquals(before, screenReceivers());
    }
}
