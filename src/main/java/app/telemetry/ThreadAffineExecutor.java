/*
 * Queue executor that records which thread is running its work, so work posted from that thread
 * can run inline instead of being queued. runNested marks the current thread as the owner and sets
 * the thread-local current executor, runs the task, then restores both earlier values, so nested
 * runs unwind correctly. post and runIfOnThread compare the calling thread with executorThread to
 * decide whether to run directly.
 */
package app.telemetry;

import java.util.concurrent.Future;

public class ThreadAffineExecutor extends QueueExecutor
{
    public static final ThreadLocal<ThreadAffineExecutor> current = new ThreadLocal<>();
    public Thread executorThread;

    public ThreadAffineExecutor(final Provider provider)
    {
        super(provider, false);
    }

    @Override
    public final void runIfOnThread(final TaskDispatcher.DispatchFuture future)
    {
        // From any other thread the future is not run here.
        if (Thread.currentThread() == executorThread)
        {
            future.run();
        }
    }

    @Override
    public final Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public final void post(Runnable task) {
        synchronized (this) {
            // On the owning thread the task runs at once; a DispatchFuture goes through the
            // dispatcher, and if no dispatcher is set nothing runs.
            if (this.executorThread == Thread.currentThread()) {
                if (task instanceof TaskDispatcher.DispatchFuture) {
                    TaskDispatcher dispatcher = this.dispatcher;
                    if (dispatcher != null) dispatcher.execute(task);
                } else {
                    task.run();
                }

                return;
            }
        }


        super.post(task);
    }

    @Override
    public final boolean runNested(Runnable runnable) {
        ThreadLocal<ThreadAffineExecutor> ex;
        ThreadAffineExecutor oldExecutor;
        Thread oldThread;
        synchronized (this) {
            ex = ThreadAffineExecutor.current;
            oldExecutor = ex.get();
            ex.set(this);
            oldThread = this.executorThread;
            this.executorThread = Thread.currentThread();
        }
        try {
            // The finally block restores the previous owner even when the task throws.
            runTask(runnable);
        } finally {
            // restore the previous executor and thread owner
            synchronized (this) {
                this.executorThread = oldThread;
                ex.set(oldExecutor);
            }
        }

        return true;
    }
}
