/*
 * Tests the images screen. It checks that the screen has two tabs holding an ImageListFragment and
 * an ImageSource fragment, and that a folder saved after a pause and resume reaches the albums
 * adapter's cursor. It also checks that the images page stays off EventBus after a restart behind
 * the albums tab, and that an image saved to the database appears after a ReloadAdapterEvent.
 * Fragments are looked up by type in the support fragment manager, with imagesPage used for the
 * image list. Each test starts from a cleared DatabaseHelper.instance.
 */
package com.daltenia.gallerylocker.hide.photo.video.image;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.database.DatabaseHelper;
import app.media.ui.ImageListFragment;
import app.media.ui.ImageSource;
import events.ReloadAdapterEvent;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentActivityTest {

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    @Test
    public void showsTheImagesAndTheAlbumsTab() {
        ImagesFragmentActivity activity = Robolectric.buildActivity(ImagesFragmentActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Images", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Albums", activity.tabLayout.getTabAt(1).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageListFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageSource));
    }

    /** After a pause and resume, the albums tab still lists a folder made there. */
    @Test
    public void albumsTabShowsAFolderMadeAfterAResume() {
        ActivityController<ImagesFragmentActivity> controller = Robolectric.buildActivity(ImagesFragmentActivity.class).setup();
        ImagesFragmentActivity activity = controller.get();
        // Page 1 is the Albums tab, as the labels checked in the first test show.
        activity.viewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        controller.pause().resume();

        activity.saveFolder(null, "Trip", 1, false);
        // The 300 ms of main-looper time lets any work posted or delayed by saveFolder run before
        // the albums cursor is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));

        ImageSource albums = (ImageSource) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageSource).findFirst().get();
        Cursor shown = albums.adapter.cursor;
        // The loop walks every row of the adapter's cursor and ORs in a folder_name match, so the
        // position of "Trip" among the folders does not matter.
        boolean listed = false;
        for (boolean ok = shown.moveToFirst(); ok; ok = shown.moveToNext())
            listed |= "Trip".equals(shown.getString(shown.getColumnIndexOrThrow("folder_name")));
        assertTrue(listed);
    }

    /**
     * Returns the first ImageListFragment attached to the activity; Optional.get throws
     * NoSuchElementException if none is attached.
     */
    private static ImageListFragment imagesPage(ImagesFragmentActivity activity) {
        return (ImageListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageListFragment).findFirst().get();
    }

    /** Back from another screen while the albums tab is shown, the images page takes no events. */
    @Test
    public void theImagesPageStaysOffTheBusBehindTheAlbumsTabAfterARestart() {
        ActivityController<ImagesFragmentActivity> controller = Robolectric.buildActivity(ImagesFragmentActivity.class).setup();
        controller.get().viewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        // Unlike the previous test's pause and resume, this cycle also passes through onStop and
        // onStart.
        controller.pause().stop().start().resume();
        assertFalse(EventBus.getDefault().isRegistered(imagesPage(controller.get())));
    }

    @Test
    public void anImageAddedToAnEmptyListShowsOnReload() {
        ImagesFragmentActivity activity = Robolectric.buildActivity(ImagesFragmentActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The file is written straight to the database after the page has loaded.
        // reloadAdapterEvent is then called directly rather than through EventBus, and the
        // adapter's cursor must hold one row.
        DatabaseHelper.getInstance().saveVaultFile(new AllFilesCursorModel(0, 1, "/DCIM/a", "a.jpg", "/vault", "a.cvault",
                "id", "Trips", "image/jpeg", 1L, "2024-01-01 10:00:00", "", "2024-01-01 10:00:00", "", 0, new ArrayList<String>()));
        imagesPage(activity).reloadAdapterEvent(new ReloadAdapterEvent());
        assertEquals(1, imagesPage(activity).adapter.cursor.getCount());
    }
}
