// Stand-in for an SDK's synchronization guard (renamed guard.Guard); only a merged-lambda
// leftover in app.config implements it, no live code reaches it.
package guard;

public interface Guard {
    interface CriticalSection<T> {
        T execute();
    }
}
