// Stand-in for a DataTransport internal (renamed) (LogEventDropped); no live code reaches it.
package metrics;

public class DroppedEvent {
    public DroppedEvent(long count, Reason reason) {
    }

    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
