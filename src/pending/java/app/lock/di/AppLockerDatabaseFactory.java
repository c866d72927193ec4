package app.lock.di;

import android.content.Context;

import com.example.newapp.lock.demo.dao.AppLockerDatabase;

import al.a_2;
import rj.d_2;
import rj.g_2;

/**
 * Holds no built database, so each get() asks the module for a new one.
 */
public final class AppLockerDatabaseFactory implements d_2<AppLockerDatabase> {
    public final AppLockerModule module;
    public final a_2<Context> contextProvider;

    public AppLockerDatabaseFactory(AppLockerModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppLockerDatabaseFactory create(AppLockerModule module, a_2<Context> contextProvider) {
        return new AppLockerDatabaseFactory(module, contextProvider);
    }

    /**
     * Static so callers that already hold a Context can reach the module without making a factory.
     */
    public static AppLockerDatabase provideAppLockerDatabase(AppLockerModule module, Context context) {
        return g_2.c(
                module.provideDatabase(context),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public AppLockerDatabase get() {
        // The context is fetched on every call and never stored here.
        return provideAppLockerDatabase(module, contextProvider.get());
    }
}
