package app.sqlite;

/**
 * A query with its arguments, which binds them to a compiled {@link SqlProgram}.
 */
public interface Query {
    String sql();

    void bind(SqlProgram statement);
}
