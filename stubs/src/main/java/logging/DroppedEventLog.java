// Stand-in for a DataTransport internal (renamed); no live code reaches it.
package logging;

public class DroppedEventLog {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
