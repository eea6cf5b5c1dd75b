// Stand-in for a DataTransport internal (renamed) (SQLiteEventStore); no live code reaches it.
package store;

import logging.DroppedEventLog;

public class EventStore {
    public interface Operation<T, U> {
        U apply(T input);
    }

    public void recordDroppedEvents(int count, DroppedEventLog.Reason reason, String logSource) {
    }
}
