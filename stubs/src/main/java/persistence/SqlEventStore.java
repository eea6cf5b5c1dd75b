// Stand-in for a DataTransport internal (renamed) (SQLiteEventStore); no live code reaches it.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqlEventStore {
    public final Clock clock = () -> 0L;
    public final Provider packageNameProvider = () -> "";

    public SQLiteDatabase getDb() {
        return null;
    }

    /**
     * Neither applies function nor closes cursor, unlike DataTransport's.
     */
    public static Object tryWithCursor(Cursor cursor, Function<Object, Object> function) {
        return null;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Clock {
        long currentTime();
    }

    public interface Provider {
        String get();
    }
}
