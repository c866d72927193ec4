/*
 * Checks the player's resume store through the DAO of AppDatabase's shared instance: after an
 * insert, a watched-length update, a repeated upsert of the same URL and a second URL, each URL
 * has one row, the watched length survives, and deleteAll empties the table.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltenia.gallerylocker.hide.photo.video.video.player.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The player's resume store: one row per video, holding how far it was watched. */
@RunWith(RobolectricTestRunner.class)
public class VideoDaoTest {

    @After
    public void closeDatabase() {
        // Closing and clearing the static instance after each test keeps one test's database from
        // being handed to the next.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void upsertKeepsOneRowPerVideoWithItsWatchedLength() {
        VideoDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getVideoDao();
        dao.upsert(new VideoEntity("/movies/a.mp4", 0L));
        dao.updateWatchedLength("/movies/a.mp4", 1500L);
        // Upserting the same URL again with 0 must not reset the stored 1500, as the assertion on
        // it below checks.
        dao.upsert(new VideoEntity("/movies/a.mp4", 0L));
        dao.upsert(new VideoEntity("/movies/b.mp4", null));

        List<VideoEntity> a = dao.findByUrl("/movies/a.mp4");
        assertEquals(1, a.size());
        assertEquals(Long.valueOf(1500L), a.get(0).getWatchedLength());
        assertEquals(2, dao.getAll().size());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }
}
