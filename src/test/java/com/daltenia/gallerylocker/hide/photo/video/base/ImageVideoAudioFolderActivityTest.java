/*
 * Checks which file list ImageVideoAudioFolderActivity shows for a folder type. The helper opens
 * the screen with a FolderModel of the given type and looks the list fragment up by tag. A video
 * folder shows its files and reloads when a ReloadAdapterEvent is delivered. An unknown type adds
 * no fragment, so the lookup returns null.
 */
package com.daltenia.gallerylocker.hide.photo.video.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.folders.FolderFilesFragment;
import events.ReloadAdapterEvent;

@RunWith(RobolectricTestRunner.class)
public class ImageVideoAudioFolderActivityTest {

    @Before
    public void freshDatabase() {
        // A fresh DatabaseHelper keeps vault files saved in other tests out of the reload count.
        DatabaseHelper.instance = null;
    }

    private Fragment filesFragmentOf(int folderType) {
        // Only the type varies. The folder id "id" and name "Trips" are what a saved file must
        // match to appear in the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageVideoAudioFolderActivity.class)
                .putExtra("folder_model", new FolderModel("id", "Trips", folderType, "", "", 0));
        return Robolectric.buildActivity(ImageVideoAudioFolderActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentByTag("DETAILFRAGMENT_TAG");
    }

    @Test
    public void aVideoFolderShowsItsFiles() {
        // Type 2 is the video folder type, and the fragment keeps the model it was given.
        assertEquals("Trips", ((FolderFilesFragment) filesFragmentOf(2)).folder.folder_name);
    }

    @Test
    public void aVideoAddedToAnEmptyFolderShowsOnReload() {
        FolderFilesFragment fragment = (FolderFilesFragment) filesFragmentOf(2);
        // The file row uses type 2 and folder id "id", matching the opened folder, so the reload's
        // query should find it.
        DatabaseHelper.getInstance().saveVaultFile(new AllFilesCursorModel(0, 2, "/Movies/a", "a.mp4", "/vault", "a.cvault",
                "id", "Trips", "video/mp4", 1L, "2024-01-01 10:00:00", "", "2024-01-01 10:00:00", "", 0, new ArrayList<String>()));
        fragment.reloadAdapterEvent(new ReloadAdapterEvent());
        assertEquals(1, fragment.adapter.dataCursor.getCount());
    }

    @Test
    public void aFolderOfAnUnknownTypeOpensWithoutAList() {
        // Type 5 matches no folder kind, so no fragment is added under the tag.
        assertNull(filesFragmentOf(5));
    }
}
