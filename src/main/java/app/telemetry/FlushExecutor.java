/*
 * A QueueExecutor built with null and true; its submit and enqueue only forward to the parent and
 * are final.
 */
package app.telemetry;

import java.util.concurrent.Future;

public class FlushExecutor extends QueueExecutor {
    public FlushExecutor() {
        super(null, true);
    }

    @Override
    public final Future<Void> submit(Runnable runnable) { return super.submit(runnable); }

    @Override
    public final void enqueue(Runnable task) {
        super.enqueue(task);
    }
}
