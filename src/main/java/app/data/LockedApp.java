/*
 * Room row of the locked_app table, keyed by packageName, so each package appears at most once.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One locked app, by package name. */
@Entity(tableName = "locked_app")
public class LockedApp {
    @PrimaryKey
    @NonNull
    public String packageName;

    public LockedApp(@NonNull String packageName) {
        this.packageName = packageName;
    }
}
