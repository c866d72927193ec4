package app.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The lock pattern: the dots drawn, in order, as their ids joined by commas. */
@Entity(tableName = "pattern")
public class Pattern {
    @PrimaryKey
    public int id = 1;

    public String dots;

    public Pattern(String dots) {
        this.dots = dots;
    }
}
