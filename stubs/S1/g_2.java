// Stand-in name: R8's short name for Room's androidx.room.util.CursorUtil; hands on to it.
package S1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class g_2 {
    public static int p(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
