/*
 * Writes one error event to a FrameLogger while holding the logger's lock, so it cannot overlap
 * with a DrainQueueTask on the same logger.
 */
package app.telemetry;

public final class LockedTask extends BaseTask {
    public final FrameLogger owner;
    public final Frame task;

    public LockedTask(final FrameLogger owner, final AnalyticsErrorEvent task) {
        super();
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        final FrameLogger owner = this.owner;
        owner.lock.lock();
        try {
            FrameLogger.writeFrame(owner, this.task);
        }
        finally {
            // The lock is released even if writeFrame throws.
            owner.lock.unlock();
        }
    }
}
