/*
 * Checks that the audio screen's folders tab refreshes when a folder is created. The tab starts
 * with no adapter. After a folder is saved and a CreatedFolderEvent is delivered, its list holds
 * the new folder next to the default one that the files tab creates.
 */
package com.daltenia.gallerylocker.hide.photo.video.audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.DatabaseHelper;
import app.hidden.fragment.AllHiddenFoldersFragment;
import events.CreatedFolderEvent;

@RunWith(RobolectricTestRunner.class)
public class AudioFragmentActivityTest {

    @Before
    public void freshDatabase() {
        // A new DatabaseHelper per test keeps folders saved by earlier tests out of the count.
        DatabaseHelper.instance = null;
    }

    @Test
    public void aFolderCreatedOnAnEmptyFoldersTabShows() {
        AudioFragmentActivity activity = Robolectric.buildActivity(AudioFragmentActivity.class).setup().get();
        AllHiddenFoldersFragment folders = (AllHiddenFoldersFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllHiddenFoldersFragment).findFirst().get();
        // Before any event arrives, the folders fragment has not built its own adapter field.
        assertNull(folders.adapter);
        // Type 3 is the folder type used for audio here, and a folder is created the same way in
        // the add-folder test.
        DatabaseHelper.getInstance().saveFolder(new FolderModel("songs", "Songs", 3, "", "", 0));
        // The event carries no folder model; the fragment is expected to reload from the database,
        // not use the payload.
        folders.createdFolderEvent(new CreatedFolderEvent(null));
        // "Default audios", made by the files tab, and the new folder
        assertEquals(2, folders.recyclerView.getAdapter().getItemCount());
    }
}
