/*
 * Supplies a PasswordManager by resolving the database through databaseProvider and handing it to
 * the module's providePasswordManager. The static providePasswordManager lets a caller that
 * already holds a database skip the provider, while get() is the path used through the Factory
 * interface and fetches the database on each call.
 */
package app.lock.di;

import app.data.PasswordManager;

import com.example.newapp.lock.demo.dao.AppLockerDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the PasswordManager from the module for a given database source; it keeps no DAO or database
 * between calls.
 */
public final class AppLockerPasswordManagerFactory implements Factory<PasswordManager> {
    public final AppLockerModule module;
    public final Provider<AppLockerDatabase> databaseProvider;

    public AppLockerPasswordManagerFactory(AppLockerModule module, Provider<AppLockerDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppLockerPasswordManagerFactory create(AppLockerModule module,
                                                   Provider<AppLockerDatabase> databaseProvider) {
        return new AppLockerPasswordManagerFactory(module, databaseProvider);
    }

    public static PasswordManager providePasswordManager(
            AppLockerModule module, AppLockerDatabase database) {
        // A null from the module ends in a NullPointerException with the message below rather than
        // a null PasswordManager reaching its caller.
        return Preconditions.checkNotNull(
                module.providePasswordManager(database),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public PasswordManager get() {
        return providePasswordManager(
                module,
                databaseProvider.get()
        );
    }
}
