// Stand-in for a DataTransport internal (renamed) (SynchronizationGuard); no live code reaches it.
package sync;

public class SyncGuard {
    public interface Block<T> {
        T execute();
    }
}
