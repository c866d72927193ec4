package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

/** The stored lock pattern. */
@Dao
public abstract class PasswordManager {

    @Query("SELECT COUNT(*) FROM pattern")
    public abstract int countPatterns();

    @Query("SELECT dots FROM pattern WHERE id = 1")
    public abstract String getPattern();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void savePattern(Pattern pattern);

    /** Emits how many patterns are stored: 0 until the user creates one. */
    public Single<Integer> isPatternCreated() {
        return Single.fromCallable(this::countPatterns);
    }
}
