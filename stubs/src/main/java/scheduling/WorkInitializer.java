// Stand-in for DataTransport's WorkInitializer (renamed scheduling); only a merged-lambda leftover
// in app.config reads it, no live code reaches it.
package scheduling;

public class WorkInitializer {
    public Store store;
    public Scheduler scheduler;

    public interface Store {
        Iterable<Object> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(Object context, int attemptNumber);
    }
}
