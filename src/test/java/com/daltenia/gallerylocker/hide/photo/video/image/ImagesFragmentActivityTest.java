package com.daltenia.gallerylocker.hide.photo.video.image;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.DatabaseHelper;
import app.media.ui.ImageListFragment;
import app.media.ui.ImageSource;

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
}
