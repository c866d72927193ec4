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
public final class AppLockerSecondDaoFactory implements Factory<PasswordManager> {
    public final AppLockerModule module;
    public final Provider<AppLockerDatabase> databaseProvider;

    public AppLockerSecondDaoFactory(AppLockerModule module, Provider<AppLockerDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppLockerSecondDaoFactory create(AppLockerModule module,
                                                   Provider<AppLockerDatabase> databaseProvider) {
        return new AppLockerSecondDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database instance.
     */
    public static PasswordManager provideSecondDao(
            AppLockerModule module, AppLockerDatabase database) {
        return Preconditions.checkNotNull(
                module.provideSecondDao(database),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public PasswordManager get() {
        // Fetches the database again on each call, so whether DAOs share one database depends on
        // what databaseProvider returns.
        return provideSecondDao(
                module,
                databaseProvider.get()
        );
    }
}
