/*
 * Checks that loading the same photo list twice into UnauthorisedImagesAdapter still leaves one
 * day group. The two timestamps are one second apart, so both photos fall on the same day and form
 * a single section.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnauthorisedImagesAdapterTest {

    /** A reload replaces the day groups instead of adding to them. */
    @Test
    public void settingItemsAgainKeepsOneGroupPerDay() {
        // The adapter needs a real Activity context, so Robolectric builds one without running its
        // lifecycle; the second argument is passed through unchanged.
        UnauthorisedImagesAdapter adapter = new UnauthorisedImagesAdapter(Robolectric.buildActivity(Activity.class).get(), 1);
        ArrayList<AllFileModel> photos = new ArrayList<>();
        photos.add(new AllFileModel("/i/one.jpg", 1700000000000L));
        photos.add(new AllFileModel("/i/two.jpg", 1700000001000L));

        adapter.setItems(photos);
        adapter.setItems(photos);

        assertEquals(1, adapter.getSectionCount());
        assertEquals(2, adapter.getSectionItemCount(0));
        // The expected total of three is one header row for the day plus the two photo rows in it.
        assertEquals(3, adapter.getItemCount());
    }
}
