/*
 * Sets the fileManager field of an OverlayValidationActivity by direct assignment, with one static
 * call per injection.
 */
package app.overlay.fingerprint;

import com.example.newapp.lock.demo.file.FileManager;
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity;

public final class FileManagerInjector {

    public static void injectFileManager(OverlayValidationActivity instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }
}
