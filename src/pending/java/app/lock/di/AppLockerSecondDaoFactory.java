package app.lock.di;

import a6.SecondDao;

import com.example.newapp.lock.demo.dao.AppLockerDatabase;

import al.a_2;
import rj.d_2;
import rj.g_2;

/**
 * Yields the SecondDao from the module for a given database source; it keeps no DAO or database
 * between calls.
 */
public final class AppLockerSecondDaoFactory implements d_2<SecondDao> {
    public final AppLockerModule module;
    public final a_2<AppLockerDatabase> databaseProvider;

    public AppLockerSecondDaoFactory(AppLockerModule module, a_2<AppLockerDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppLockerSecondDaoFactory create(AppLockerModule module,
                                                   a_2<AppLockerDatabase> databaseProvider) {
        return new AppLockerSecondDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database instance.
     */
    public static SecondDao provideSecondDao(
            AppLockerModule module, AppLockerDatabase database) {
        return g_2.c(
                module.provideSecondDao(database),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public SecondDao get() {
        // Fetches the database again on each call, so whether DAOs share one database depends on
        // what databaseProvider returns.
        return provideSecondDao(
                module,
                databaseProvider.get()
        );
    }
}
