package a2;

import androidx.room.RoomDatabase;

/**
 * Room's database base class under the short names TranslationDaoImpl calls: b asserts that no
 * suspending transaction is open, a that the caller is off the main thread (allowed when main
 * thread queries are enabled), i begins a transaction, m marks it successful and j ends it.
 */
public abstract class k_2 extends RoomDatabase {

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void a() {
        assertNotMainThread();
    }

    @SuppressWarnings("deprecation")
    public void i() {
        beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public void m() {
        setTransactionSuccessful();
    }

    @SuppressWarnings("deprecation")
    public void j() {
        endTransaction();
    }
}
