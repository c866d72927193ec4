/*
 * Room queries on the locked_app table: list every locked package name, lock apps and unlock them
 * by package name.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The locked apps. */
@Dao
public interface LockManager {

    @Query("SELECT packageName FROM locked_app")
    List<String> getLockedApps();

    /**
     * packageName is the primary key, so locking an app that is already locked replaces its row
     * instead of adding another.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void lock(List<LockedApp> apps);

    @Query("DELETE FROM locked_app WHERE packageName IN (:packageNames)")
    void unlock(List<String> packageNames);
}
