package a2;

import androidx.room.SharedSQLiteStatement;

/**
 * Room's shared statement, compiled once and reused: c gives its SQL text, a takes the statement
 * for one use and d hands it back.
 */
public abstract class o_2 extends SharedSQLiteStatement {

    public o_2(k_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public e2.e_2 a() {
        return new e2.e_2(acquire());
    }

    public void d(e2.e_2 statement) {
        release(statement.statement);
    }
}
