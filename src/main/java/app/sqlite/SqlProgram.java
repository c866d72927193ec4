package app.sqlite;

import java.io.Closeable;

/**
 * An interface to map the behavior of {@link android.database.sqlite.SQLiteProgram} as an
 * interface.
 */
@SuppressWarnings("unused")
public interface SqlProgram extends Closeable {

    /**
     * Indexes are 1-based, which SimpleSQLiteQuery.bindArgs relies on.
     */
    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindString(int index, String value);

}
