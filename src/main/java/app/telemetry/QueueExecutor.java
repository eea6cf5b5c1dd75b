package app.telemetry;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs its tasks one at a time, in order, on its parent's threads (on the caller's thread when
 * there is no parent). Each task goes through runNested.
 */
public class QueueExecutor extends TaskDispatcher {
    public final TaskDispatcher dispatcher;
    /**
     * Guarded by its own monitor, together with draining.
     */
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * True while a drain is scheduled or running; at most one drain exists, which keeps tasks in
     * order.
     */
    public boolean draining;

    public QueueExecutor(final TaskDispatcher parent, final boolean ordered) {
        super(parent, ordered);
        this.dispatcher = parent;
    }

    @Override
    public Future<Void> submit(final Runnable runnable) {
        // The future completes when the queue reaches it; a throwing task fails the future and
        // never reaches the log in drain.
        final FutureTask<Void> future = new FutureTask<>(runnable, null);
        enqueue(future);
        return future;
    }

    @Override
    public void post(final Runnable runnable) {
        enqueue(runnable);
    }

    @Override
    public void execute(final Runnable runnable) {
        enqueue(runnable);
    }

    @Override
    public boolean tryHandle(final Runnable runnable) {
        enqueue(runnable);
        return true;
    }

    /** Posts the task: subclasses that own the running thread run it in place. */
    public final void runTask(final Runnable runnable) {
        post(runnable);
    }

    /** Only an executor that owns a thread (ThreadAffineExecutor) runs futures in place. */
    public void runIfOnThread(final TaskDispatcher.DispatchFuture future) {
    }

    public boolean runNested(final Runnable runnable) {
        runnable.run();
        return true;
    }

    public void enqueue(final Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
            // The running drain will pick this task up, so no second drain is scheduled.
            if (draining) {
                return;
            }
            draining = true;
        }
        // Dispatched outside the lock, so a drain on the caller's thread runs tasks without
        // holding it.
        dispatch(this::drain);
    }

    private void drain() {
        while (true) {
            final Runnable next;
            synchronized (queue) {
                next = queue.poll();
                // Cleared under the same lock as the poll, so an enqueue racing with this exit
                // schedules a new drain.
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            try {
                runNested(next);
            } catch (Throwable t) {
                c8.FlurryLog.log(Log.ERROR, "Task failed: " + t);
            }
        }
    }
}
