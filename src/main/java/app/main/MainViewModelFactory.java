/*
 * Returns a factory that builds a new MainViewModel on each get, taking the password manager and
 * analytics from their providers at that moment.
 */
package app.main;

import app.analytics.Analytics;
import app.data.PasswordManager;
import com.example.newapp.lock.demo.model.MainViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory {

    public static Factory<MainViewModel> create(Provider<PasswordManager> passwordManager,
            Provider<Analytics> analytics) {
        return () -> new MainViewModel(passwordManager.get(), analytics.get());
    }
}
