/*
 * Supplies an AppLockerDatabase by passing a Context from the stored provider to the module's
 * provideDatabase. The static provideAppLockerDatabase does the work and throws if the module
 * returns null; get() only fetches a Context and delegates to it.
 */
package app.lock.di;

import android.content.Context;

import com.example.newapp.lock.demo.dao.AppLockerDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLockerDatabaseFactory implements Factory<AppLockerDatabase> {
    public final AppLockerModule module;
    public final Provider<Context> contextProvider;

    public AppLockerDatabaseFactory(AppLockerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppLockerDatabaseFactory create(AppLockerModule module, Provider<Context> contextProvider) {
        return new AppLockerDatabaseFactory(module, contextProvider);
    }

    public static AppLockerDatabase provideAppLockerDatabase(AppLockerModule module, Context context) {
        return Preconditions.checkNotNull(
                module.provideDatabase(context),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public AppLockerDatabase get() {
        // A Context is requested from contextProvider on every call, and the module's result is
        // returned directly, so no database is held in this factory between calls.
        return provideAppLockerDatabase(module, contextProvider.get());
    }
}
