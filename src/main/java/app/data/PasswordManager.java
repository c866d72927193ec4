package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

import app.pattern.PatternPoint;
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

    /** Stores the pattern, each dot as its index in the 3x3 grid (row * 3 + column). */
    public void createPattern(List<PatternPoint> points) {
        StringBuilder dots = new StringBuilder();
        for (PatternPoint point : points) {
            dots.append(dots.length() == 0 ? "" : ",").append(point.getRow() * 3 + point.getColumn());
        }
        savePattern(new Pattern(dots.toString()));
    }

    /** The stored pattern's dots, or an empty list when there is none. */
    public List<PatternPoint> getPatternPoints() {
        List<PatternPoint> points = new ArrayList<>();
        String dots = getPattern();
        if (dots != null && !dots.isEmpty()) {
            for (String dot : dots.split(",")) {
                int index = Integer.parseInt(dot);
                points.add(new PatternPoint(index / 3, index % 3));
            }
        }
        return points;
    }

    /** Emits how many patterns are stored: 0 until the user creates one. */
    public Single<Integer> isPatternCreated() {
        return Single.fromCallable(this::countPatterns);
    }
}
