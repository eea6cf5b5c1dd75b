// Stand-in for a DataTransport internal (renamed) (SynchronizationGuard); no job reaches it.
package sync;

public class SyncGuard {
    public interface Block<T> {
        T execute();
    }
}
