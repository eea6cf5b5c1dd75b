/*
 * Hands every task straight to a cached thread pool, so tasks may run at the same time and in any
 * order; nothing queues or orders them here.
 */
package app.telemetry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Root dispatcher: a pool of daemon threads that the SDK's queues run on. */
public final class Provider extends TaskDispatcher {
    public final ExecutorService pool;

    public Provider(final String name) {
        // No parent: this dispatcher sits at the root.
        super(null, false);
        // Idle threads are reused and new ones are made on demand; all of them share the given
        // name, and as daemon threads they do not keep the process alive.
        this.pool = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public final void execute(final Runnable runnable) {
        pool.execute(runnable);
    }

    @Override
    public final Future<Void> submit(final Runnable runnable) {
        // The future's value is always null, and a task's exception is kept in the future instead
        // of being thrown on the pool thread.
        return pool.submit(runnable, null);
    }

    @Override
    public final void post(final Runnable runnable) {
        pool.execute(runnable);
    }

    @Override
    public final boolean tryHandle(final Runnable runnable) {
        pool.execute(runnable);
        // Always reports the task as taken.
        return true;
    }
}
