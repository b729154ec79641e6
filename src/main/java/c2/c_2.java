package c2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Runs a query on a Room database and returns its cursor (Room's DBUtil.query).
 */
public final class c_2 {

    private c_2() {
    }

    public static Cursor a(RoomDatabase database, a2.m_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
