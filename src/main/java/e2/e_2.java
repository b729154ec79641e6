package e2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQLite statement as TranslationDaoImpl binds and runs it: x binds a long, w a string,
 * O a null, and D executes an UPDATE or DELETE and returns the number of rows it changed.
 */
public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void x(int index, long value) {
        statement.bindLong(index, value);
    }

    public void w(int index, String value) {
        statement.bindString(index, value);
    }

    public void O(int index) {
        statement.bindNull(index);
    }

    public int D() {
        return statement.executeUpdateDelete();
    }
}
