// Stand-in for DataTransport's SQLiteEventStore types (renamed eventstore.EventStore); no live code
// reaches them.
package eventstore;

public class EventStore {
    public Clock clock;

    public interface Clock {
        long getTime();
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface CursorFunction<T, U> {
        U apply(T input);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
