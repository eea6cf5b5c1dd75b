// Stand-in for a DataTransport internal (renamed) (SynchronizationGuard); no live code reaches it.
package sync;

public class SynchronizationGuard {
    public interface CriticalSection<T> {
        T execute();
    }
}
