package com.daltenia.gallerylocker.hide.photo.video.trash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.DatabaseHelper;
import app.trashlist.TrashListFragment;

@RunWith(RobolectricTestRunner.class)
public class TrashFileFragmentActivityTest {

    @Test
    public void theImagesTabListsOnlyTheDeletedImages() {
        DatabaseHelper.instance = null;
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        String insert = "insert into vault_files_table (vault_uid, file_type, display_name, path, encrypted_name, size, delete_date, file_selected, extra) values (0, 1, ?, '', ?, 10, ?, 0, '{\"uniqueArrays\":[]}')";
        db.execSQL(insert, new Object[]{"gone.jpg", "gone.cvault", "2024-01-01 10:00:00"});
        db.execSQL(insert, new Object[]{"kept.jpg", "kept.cvault", ""});
        TrashFileFragmentActivity activity = Robolectric.buildActivity(TrashFileFragmentActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TrashListFragment images = (TrashListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrashListFragment && ((TrashListFragment) f).type == 1).findFirst().get();
        assertEquals(1, images.adapter.getItemCount());
    }
}
