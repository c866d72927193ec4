/*
 * Builds a Dagger Factory whose get() makes a new OverlayValidationViewModel from the application,
 * password manager, permission helper and file manager providers.
 */
package app.overlay.fingerprint;

import android.app.Application;

import app.data.PasswordManager;
import app.permissions.PermissionHelper;
import com.example.newapp.lock.demo.file.FileManager;
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayValidationViewModelFactory {

    public static Factory<OverlayValidationViewModel> create(Provider<Application> application,
            Provider<PasswordManager> passwordManager, Provider<PermissionHelper> permissionHelper,
            Provider<FileManager> fileManager) {
        // The providers are read inside the lambda rather than in create, so each ViewModel gets
        // what they supply at the moment it is built.
        return () -> new OverlayValidationViewModel(application.get(), passwordManager.get(),
                permissionHelper.get(), fileManager.get());
    }
}
