package a2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's delete or update adapter: c gives the statement text, e binds one entity to it, and f runs
 * it for that entity and returns the number of rows changed.
 */
public abstract class f_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public f_2(k_2 database) {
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

    public int f(T entity) {
        return handle(entity);
    }
}
