/*
 * Builds a Dagger Factory whose get() makes a new SettingsViewModel from the application, user
 * preferences repository, lock manager and permission helper providers.
 */
package app.settings;

import android.app.Application;

import app.data.LockManager;
import app.lock.di.UserPreferencesRepository;
import app.permissions.PermissionHelper;
import com.example.newapp.lock.demo.fragment.settings.SettingsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModelFactory {

    public static Factory<SettingsViewModel> create(Provider<Application> application,
            Provider<UserPreferencesRepository> preferences, Provider<LockManager> lockManager,
            Provider<PermissionHelper> permissionHelper) {
        // The providers are read on each get(), not when the factory is created.
        return () -> new SettingsViewModel(application.get(), preferences.get(), lockManager.get(),
                permissionHelper.get());
    }
}
