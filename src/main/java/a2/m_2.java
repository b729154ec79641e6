package a2;

import androidx.room.RoomSQLiteQuery;

/**
 * A pooled Room query with its bound arguments: a takes one from Room's pool, O and w bind a null
 * or a string, and p returns it to the pool.
 */
public final class m_2 {
    public final RoomSQLiteQuery query;

    private m_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m_2 a(String sql, int argumentCount) {
        return new m_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void O(int index) {
        query.bindNull(index);
    }

    public void w(int index, String value) {
        query.bindString(index, value);
    }

    public void p() {
        query.release();
    }
}
