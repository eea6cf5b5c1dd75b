/*
 * Writes one frame to a FrameLogger and, when a listener is given, starts that listener's
 * StreamingManager and forwards its queued events. All of this runs with the logger's lock held.
 * The manager's state moves to 3 before start and to 4 after it. Other tasks that take the same
 * lock, such as LockedTask, wait until the queue is empty.
 */
package app.telemetry;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class DrainQueueTask extends BaseTask {
    public final FrameLogger owner;
    public final Frame task;
    /**
     * Set from a Listener and cast back to one in run, so only a Listener object may be passed
     * here.
     */
    public final FrameLogger.FrameCallback listener;

    public DrainQueueTask(final FrameLogger owner, final Frame task, final Listener listener) {
        super();
        this.owner = owner;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The frame write, manager start and queue drain all happen under this single lock.
        this.owner.lock.lock();
        try {
            FrameLogger.writeFrame(this.owner, this.task);
            final FrameLogger.FrameCallback listener = this.listener;
            if (listener != null) {
                final Listener callback = (Listener) listener;
                // State 3 is set before start and state 4 only after it returns, so an exception
                // from start leaves the state at 3.
                callback.manager.state = 3;
                final StreamingManager manager = callback.manager;
                int sequence = StreamingManager.sequence;
                manager.start();
                callback.manager.state = 4;
                final StreamingManager readyManager = callback.manager;
                // Forward the events that were queued while the manager was starting.
                while (true) {
                    final ConcurrentLinkedQueue pendingEvents = readyManager.pendingEvents;
                    // Returning here still goes through the finally block, so the lock is always
                    // released.
                    if (pendingEvents.peek() == null) {
                        return;
                    }
                    final Frame event = (Frame) pendingEvents.poll();
                    event.prepare();
                    readyManager.send(event);
                }
            }
        }
        finally {
            this.owner.lock.unlock();
        }
    }
}
