package com.daltenia.gallerylocker.hide.photo.video.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.DatabaseHelper;
import app.folders.FolderFilesFragment;

@RunWith(RobolectricTestRunner.class)
public class ImageVideoAudioFolderActivityTest {

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    private Fragment filesFragmentOf(int folderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageVideoAudioFolderActivity.class)
                .putExtra("folder_model", new FolderModel("id", "Trips", folderType, "", "", 0));
        return Robolectric.buildActivity(ImageVideoAudioFolderActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentByTag("DETAILFRAGMENT_TAG");
    }

    @Test
    public void aVideoFolderShowsItsFiles() {
        assertEquals("Trips", ((FolderFilesFragment) filesFragmentOf(2)).folder.folder_name);
    }

    @Test
    public void aFolderOfAnUnknownTypeOpensWithoutAList() {
        assertNull(filesFragmentOf(5));
    }
}
