package app.lock.di;

import app.data.LockManager;

import com.example.newapp.lock.demo.dao.AppLockerDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the LockManager from the module for a given database source; it keeps no DAO or database
 * between calls.
 */
public final class AppLockerFirstDaoFactory implements Factory<LockManager> {
    public final AppLockerModule module;
    public final Provider<AppLockerDatabase> databaseProvider;

    public AppLockerFirstDaoFactory(AppLockerModule module, Provider<AppLockerDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppLockerFirstDaoFactory create(AppLockerModule module,
                                                  Provider<AppLockerDatabase> databaseProvider) {
        return new AppLockerFirstDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database instance.
     */
    public static LockManager provideFirstDao(
            AppLockerModule module, AppLockerDatabase database) {
        return Preconditions.checkNotNull(
                module.provideFirstDao(database),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public LockManager get() {
        // Fetches the database again on each call, so whether DAOs share one database depends on
        // what databaseProvider returns.
        return provideFirstDao(
                module,
                databaseProvider.get()
        );
    }
}
