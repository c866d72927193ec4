package app.lock.di;

import a6.FirstDao;

import com.example.newapp.lock.demo.dao.AppLockerDatabase;

import al.a_2;
import rj.d_2;
import rj.g_2;

/**
 * Yields the FirstDao from the module for a given database source; it keeps no DAO or database
 * between calls.
 */
public final class AppLockerFirstDaoFactory implements d_2<FirstDao> {
    public final AppLockerModule module;
    public final a_2<AppLockerDatabase> databaseProvider;

    public AppLockerFirstDaoFactory(AppLockerModule module, a_2<AppLockerDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppLockerFirstDaoFactory create(AppLockerModule module,
                                                  a_2<AppLockerDatabase> databaseProvider) {
        return new AppLockerFirstDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database instance.
     */
    public static FirstDao provideFirstDao(
            AppLockerModule module, AppLockerDatabase database) {
        return g_2.c(
                module.provideFirstDao(database),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public FirstDao get() {
        // Fetches the database again on each call, so whether DAOs share one database depends on
        // what databaseProvider returns.
        return provideFirstDao(
                module,
                databaseProvider.get()
        );
    }
}
