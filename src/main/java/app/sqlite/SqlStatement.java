package app.sqlite;

/**
 * An interface to map the behavior of {@link android.database.sqlite.SQLiteStatement} as an
 * interface.
 */
public interface SqlStatement extends SqlProgram {

    /**
     * As in SQLiteStatement, insert returns the new row ID and update or delete returns the
     * affected row count.
     */
    long executeInsert();

    int executeUpdateDelete();

}
