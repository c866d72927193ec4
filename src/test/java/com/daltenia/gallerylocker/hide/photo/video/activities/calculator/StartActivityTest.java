/*
 * Covers how StartActivity reads incoming image shares. A single stream extra and a one-item
 * multiple share each become a file path in the static MainApp.selectedList, which the home screen
 * later hides. A share with no stream adds nothing. The MediaStore lookup helper returns null for
 * a row that does not exist.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.daltenia.gallerylocker.hide.photo.video.app.MainApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void clearSharedLists() {
        // selectedList is static and lives as long as the process, so it is cleared to keep paths
        // from one test out of the next.
        MainApp.selectedList.clear();
    }

    @Test
    public void aSharedImageWaitsInTheListTheHomeHides() {
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/a.jpg"))).setup();
        // The file URI's path, without its scheme, is what gets stored.
        assertEquals(Collections.singletonList("/sdcard/a.jpg"), MainApp.selectedList);
    }

    @Test
    public void aMultipleShareOfOneImageIsKept() {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        // The clip holds a single item; the empty string is only its label.
        intent.setClipData(ClipData.newRawUri("", Uri.parse("file:///sdcard/b.jpg")));
        Robolectric.buildActivity(StartActivity.class, intent).setup();
        assertEquals(Collections.singletonList("/sdcard/b.jpg"), MainApp.selectedList);
    }

    @Test
    public void anImageShareWithoutAStreamAddsNothing() {
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_SEND).setType("image/jpeg")).setup();
        assertEquals(Collections.emptyList(), MainApp.selectedList);
    }

    @Test
    public void anUnknownMediaRowGivesNoPath() {
        // The query filters on _id = 7, and no such media row exists, so no data column value is
        // found.
        assertNull(StartActivity.Companion.queryDataColumn(RuntimeEnvironment.getApplication(),
                Uri.parse("content://media/external/images/media/7"), "_id=?", new String[]{"7"}));
    }
}
