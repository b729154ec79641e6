package a2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's insertion adapter: c gives the INSERT text, e binds one entity to it, and f inserts it.
 */
public abstract class g_2<T> extends EntityInsertionAdapter<T> {

    public g_2(k_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(e2.e_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(new e2.e_2(statement), entity);
    }

    public void f(T entity) {
        insert(entity);
    }
}
