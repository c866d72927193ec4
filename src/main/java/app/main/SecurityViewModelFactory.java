/*
 * Returns a factory that builds a new SecurityViewModel on each get, taking the preference
 * switches and the locked-apps store from their providers at that moment.
 */
package app.main;

import app.data.LockManager;
import app.lock.di.UserPreferencesRepository;
import com.example.newapp.lock.demo.model.SecurityViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityViewModelFactory {

    public static Factory<SecurityViewModel> create(Provider<UserPreferencesRepository> preferences,
            Provider<LockManager> lockManager) {
        return () -> new SecurityViewModel(preferences.get(), lockManager.get());
    }
}
