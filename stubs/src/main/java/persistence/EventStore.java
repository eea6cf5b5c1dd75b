// Stand-in for a DataTransport internal (renamed) (EventStore); no live code reaches it.
package persistence;

public class EventStore {
    public int cleanUp() {
        return 0;
    }
}
