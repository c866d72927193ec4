/*
 * Builds the lock module's Room database and takes its two stores from it: the locked-apps DAO
 * serves as LockManager and the pattern DAO as PasswordManager. Each call to provideDatabase
 * builds a new database object that allows queries on the main thread.
 */
package app.lock.di;

import android.content.Context;

import androidx.room.Room;

import app.data.LockManager;
import app.data.PasswordManager;
import com.example.newapp.lock.demo.dao.AppLockerDatabase;

/** The lock module's database and its two stores: the locked apps and the pattern. */
public final class AppLockerModule {

    public AppLockerDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, AppLockerDatabase.class, "applocker.db")
                .allowMainThreadQueries().build();
    }

    public LockManager provideLockManager(AppLockerDatabase database) {
        return database.getLockedAppsDao();
    }

    public PasswordManager providePasswordManager(AppLockerDatabase database) {
        return database.getPatternDao();
    }
}
