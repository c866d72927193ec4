/*
 * Supplies a LockManager by resolving the database through databaseProvider and passing it to the
 * module's provideLockManager. Construction through create() only stores the module and provider;
 * nothing is built until get() runs, so the database is not requested at wiring time.
 */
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
public final class AppLockerLockManagerFactory implements Factory<LockManager> {
    public final AppLockerModule module;
    public final Provider<AppLockerDatabase> databaseProvider;

    public AppLockerLockManagerFactory(AppLockerModule module, Provider<AppLockerDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppLockerLockManagerFactory create(AppLockerModule module,
                                                  Provider<AppLockerDatabase> databaseProvider) {
        return new AppLockerLockManagerFactory(module, databaseProvider);
    }

    /**
     * Throws a NullPointerException carrying the message below if the module returns null, so
     * callers of get() never receive a null LockManager.
     */
    public static LockManager provideLockManager(
            AppLockerModule module, AppLockerDatabase database) {
        return Preconditions.checkNotNull(
                module.provideLockManager(database),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public LockManager get() {
        return provideLockManager(
                module,
                databaseProvider.get()
        );
    }
}
