/*
 * Puts two JPEG files, with lower- and upper-case extensions, and a text file into the intruders
 * folder. It builds the view model and checks that its state lists two photos with visibility
 * GONE. After both photos are deleted and reloaded, the visibility must be VISIBLE. RxJava's io
 * scheduler is swapped for trampoline so loading runs on the calling thread, and the swap is reset
 * after the test.
 */
package com.example.newapp.lock.demo.intruders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.example.newapp.lock.demo.file.FileManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.intruders.PhotoListState;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The intruder screen lists the JPEG photos kept in the app's intruders folder. */
@RunWith(RobolectricTestRunner.class)
public class IntrudersPhotosViewModelTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsTheJpegPhotosOfTheIntrudersFolder() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager(app);
        File folder = fileManager.getFolder(FileManager.SubFolder.INTRUDERS);
        new File(folder, "1.jpg").createNewFile();
        // The upper-case extension must still count, so the extension match ignores case.
        new File(folder, "2.JPG").createNewFile();
        // The text file must be left out of the list, which brings the expected count to two.
        new File(folder, "notes.txt").createNewFile();

        IntrudersPhotosViewModel viewModel = new IntrudersPhotosViewModel(app, fileManager);
        // Idling delivers the state the view model posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        PhotoListState state = viewModel.getPhotoState().getValue();
        assertEquals(2, state.getPhotos().size());
        assertEquals(View.GONE, state.getVisibility());

        new File(folder, "1.jpg").delete();
        new File(folder, "2.JPG").delete();
        // Loading again after the deletes must report an empty folder.
        viewModel.loadIntruderPhotos();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, viewModel.getPhotoState().getValue().getVisibility());
    }
}
