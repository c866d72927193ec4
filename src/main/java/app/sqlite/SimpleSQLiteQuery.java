package app.sqlite;

/**
 * A basic implementation of {@link Query}.
 * This can be used for simple queries.
 */
public final class SimpleSQLiteQuery implements Query {

    /**
     * The SQL text handed back unchanged by sql().
     */
    public final String sql;
    /**
     * May be null, meaning the query has no arguments. The array is kept as given, not copied, so
     * later changes to its elements affect later binds.
     */
    public final Object[] bindArgs;

    /**
     * @param query The SQL query.
     */
    public SimpleSQLiteQuery(String query) {
        // A query built this way binds nothing, since its argument array is null.
        this(query, null);
    }

    /**
     * @param query    The SQL query. It can include bind arguments (denoted by ?)
     * @param bindArgs The list of bind arguments (can be numbers, strings, blobs)
     *                 that should be bound to the given query. These are passed into
     *                 {@link SqlProgram#bindBlob(int, byte[])},
     *                 {@link SqlProgram#bindString(int, String)} etc based on their java types.
     */
    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
        this.sql = query;
        this.bindArgs = bindArgs;
    }

    @Override
    public String sql() {
        return sql;
    }

    @Override
    public void bind(SqlProgram statement) {
        bindArgs(statement, bindArgs);
    }

    /**
     * Binds each element to the placeholder at its position plus one. A null or empty array binds
     * nothing and leaves the statement untouched.
     */
    public static void bindArgs(SqlProgram statement, Object[] ray) {
        if (ray == null) {
            return;
        }

        // Bind indexes are 1-based.
        for (int i = 0, llen = ray.length; i < llen; i++) {
            bindArg(statement, i + 1, ray[i]);
        }
    }

    /**
     * Integral types and booleans go through bindLong, floats and doubles through bindDouble. Any
     * other type, such as Character or a boxed array, throws IllegalArgumentException.
     */
    public static void bindArg(SqlProgram stmt, int index, Object x) {
        if (x == null) {
            stmt.bindNull(index);
        } else if (!(x instanceof byte[])) {
            if (x instanceof Float) {
                // Float is widened to double, so 0.1f binds as 0.10000000149011612 rather than
                // 0.1.
                stmt.bindDouble(index, (float) x);
            } else if (x instanceof Double) {
                stmt.bindDouble(index, (double) x);
            } else if (x instanceof Long) {
                stmt.bindLong(index, (long) x);
            } else if (x instanceof Integer) {
                stmt.bindLong(index, (int) x);
            } else if (x instanceof Short) {
                stmt.bindLong(index, (short) x);
            } else if (x instanceof Byte) {
                stmt.bindLong(index, (byte) x);
            } else if (x instanceof String) {
                stmt.bindString(index, (String) x);
            } else if (x instanceof Boolean) {
                boolean z = (boolean) x;
                // Booleans are stored as integers: true binds 1 and false binds 0.
                stmt.bindLong(index, z ? 1 : 0);
            } else {
                throw new IllegalArgumentException("Cannot bind " + x + " at index " + index
                        + " Supported types: null, byte[], float, double, long, int, short, byte,"
                        + " string");
            }
        } else {
            stmt.bindBlob(index, (byte[]) x);
        }
    }
}
