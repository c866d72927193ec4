/*
 * Exercises the document picker. A file created in Robolectric's external storage root shows up in
 * the activity's list after its folder rows, ticking it fills selectedFiles, and hideClick stores
 * it in the vault folder, which is read back through VaultFileDao. setUp nulls the database
 * helper, makes AsyncTasks run inline on the calling thread and saves the Papers folder, so
 * background work finishes within the test and the folder exists before any activity opens. The
 * other tests check that FileFolderActivity's add button opens the picker on the stored folder,
 * and that a tick survives a visit to a subfolder.
 */
package com.daltenia.gallerylocker.hide.photo.video.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;

@RunWith(RobolectricTestRunner.class)
public class AddFileActivityTest {
    /**
     * Passed to the picker as the folder_model extra. Its id "papers-id" is sent, together with
     * the same 4, to getSortedFiles when the vault is read back.
     */
    FolderModel papers = new FolderModel("papers-id", "Papers", 4, "", "", 0);

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        // Runnable::run makes every AsyncTask execute on the thread that starts it, so list
        // loading and hiding complete before the next statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DatabaseHelper.getInstance().saveFolder(papers);
    }

    /** A document ticked in the storage browser is hidden into the vault folder. */
    @Test
    public void tickedDocumentIsHidden() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "report.pdf").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFileActivity.class).putExtra("folder_model", papers);
        AddFileActivity activity = Robolectric.buildActivity(AddFileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The folder chooser is offered as soon as the storage root holds documents.
        assertTrue(activity.trashLayout.isEnabled());

        ListView list = activity.listView;
        // A ListView creates child views only during layout, so it is measured and laid out at 480
        // by 1600 before getChildAt can return the row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Folder rows come before file rows, so the document's row index equals the number of
        // folders listed.
        int report = activity.folders.size();
        list.performItemClick(list.getChildAt(report), report, 0);
        assertEquals(1, activity.selectedFiles.size());
        // The hide's AsyncTask runs inline; idling the main looper then flushes anything it posted
        // back before the vault is queried.
        activity.hideClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        Cursor vault = VaultFileDao.getInstance().getSortedFiles(DatabaseHelper.getInstance().getReadableDatabase(), "papers-id", 4);
        assertEquals(1, vault.getCount());
    }

    /** FileFolderActivity's add button hands AddFileActivity the folder it reads. */
    @Test
    public void addButtonOfAHiddenFolderOpensThePickerOnThatFolder() {
        // FileFolderActivity is given only the folder name. The assertions show that the picker it
        // starts still receives the id "papers-id" of the folder saved under that name in setUp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileFolderActivity.class).putExtra("hiden_folder_name", "Papers");
        FileFolderActivity folder = Robolectric.buildActivity(FileFolderActivity.class, intent).setup().get();
        folder.findViewById(R.id.fab_add).performClick();

        Intent picker = shadowOf(folder).getNextStartedActivity();
        AddFileActivity activity = Robolectric.buildActivity(AddFileActivity.class, picker).setup().get();
        assertEquals("Papers", activity.folderNameView.getText().toString());
        assertEquals("papers-id", activity.folderModel.folder_id);
    }

    /** A ticked document can still be hidden after looking into a subfolder and coming back. */
    @Test
    public void tickedDocumentStaysHideableAfterBackFromASubfolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "report.pdf").createNewFile();
        new File(root, "Docs").mkdir();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFileActivity.class).putExtra("folder_model", papers);
        AddFileActivity activity = Robolectric.buildActivity(AddFileActivity.class, intent).setup().get();
        ListView list = activity.listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        int report = activity.folders.size();
        list.performItemClick(list.getChildAt(report), report, 0);
        // indexOf can find the Docs row because the list holds File objects and File equality
        // compares path names.
        int docs = activity.folders.indexOf(new File(root, "Docs"));
        list.performItemClick(list.getChildAt(docs), docs, 0);
        // onBackPressed is called directly with no idle, so the check sees the state right after
        // the activity handles back from Docs.
        activity.onBackPressed();
        assertTrue(activity.bannerLayout.isEnabled());
    }
}
