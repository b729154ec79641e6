package c2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The index of a named column in a cursor; a missing column throws (Room's CursorUtil).
 */
public final class b_2 {

    private b_2() {
    }

    public static int a(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
