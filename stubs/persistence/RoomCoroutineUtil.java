/* Stand-in: androidx.room.Room under an invented name (databaseBuilder). */
package persistence;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class RoomCoroutineUtil {
    private RoomCoroutineUtil() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }
}
