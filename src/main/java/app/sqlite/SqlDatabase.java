/*
 * Declares the database operations callers use: raw SQL and Query objects (optionally with a
 * CancellationSignal), compiled SqlStatement objects and transactions. As a Closeable, an instance
 * is released with close().
 */
package app.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * An interface to map the behavior of {@link android.database.sqlite.SQLiteDatabase} as an interface.
 */
public interface SqlDatabase extends Closeable {

    void beginTransaction();

    void execSqlWithArgs(String sql, Object[] bindArgs) throws SQLException;

    void beginTransactionNonExclusive();

    Cursor rawQuery(String sql);

    Cursor queryWithSignal(Query query, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();

    String getPath();

    boolean isOpen();

    void endTransaction();

    List<Pair<String, String>> getAttachedDatabases();

    boolean isDbLockedByCurrentThread();

    void execSql(String sql) throws SQLException;

    boolean inTransaction();

    /**
     * A Query supplies its own SQL and binds its own arguments, as SimpleSQLiteQuery does with
     * 1-based indexes.
     */
    Cursor query(Query query);

    SqlStatement compileStatement(String sql);
}
