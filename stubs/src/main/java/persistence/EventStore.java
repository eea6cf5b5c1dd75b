// Stand-in for a DataTransport internal (renamed) (EventStore); no job reaches it.
package persistence;

public class EventStore {
    public int cleanUp() {
        return 0;
    }
}
