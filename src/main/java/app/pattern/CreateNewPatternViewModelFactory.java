/*
 * Builds a Dagger Factory whose get() makes a new CreateNewPatternViewModel, reading the
 * PasswordManager provider again on each call.
 */
package app.pattern;

import app.data.PasswordManager;
import com.example.newapp.lock.demo.newpattern.CreateNewPatternViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewPatternViewModelFactory {

    public static Factory<CreateNewPatternViewModel> create(Provider<PasswordManager> passwordManager) {
        return () -> new CreateNewPatternViewModel(passwordManager.get());
    }
}
