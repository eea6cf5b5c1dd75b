/*
 * Routes runnables up a chain of dispatchers linked by parent, offering each task to every
 * ancestor's tryHandle in turn and running it on the calling thread when none accepts. Subclasses
 * supply execute, submit, post and tryHandle. DispatchFuture wraps a runnable so that running it
 * first routes it through its owner.
 */
package app.telemetry;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class TaskDispatcher {
    public final TaskDispatcher parent;
    public final boolean isOrdered;
    public final boolean isInherited;
    public static final Runnable NO_OP;

    public abstract void execute(Runnable task) throws CancellationException;
    public abstract Future<Void> submit(Runnable runnable);
    public abstract void post(Runnable runnable);
    public abstract boolean tryHandle(Runnable runnable);
    public void onTaskAdded(TaskDispatcher.DispatchFuture future) {
    }

    public TaskDispatcher(TaskDispatcher parent, boolean ordered) {
        boolean inherited = false;
        if(parent != null && parent.isInherited) {
            inherited = true;
        }

        this.parent = parent;
        this.isOrdered = ordered;
        this.isInherited = inherited;
    }

    /**
     * Starts at the parent, not this dispatcher; e.g. with A above B above nothing, dispatching on
     * A asks B and runs the task inline if B declines.
     */
    public final void dispatch(Runnable runnable) {
        TaskDispatcher dispatcher = this.parent;

        while(true) {
            if(dispatcher != null) {
                if(!dispatcher.tryHandle(runnable)) {
                    dispatcher = dispatcher.parent;
                    continue;
                }
            } else {
                runnable.run();
            }

            return;
        }
    }

    static {
        final Runnable noOp = new Runnable() {
            @Override
            public final void run() {
            }
        };
        NO_OP = noOp;
    }

    public class DispatchFuture extends FutureTask<Void> {
        public final TaskDispatcher owner = TaskDispatcher.this;
        public int state;

        public DispatchFuture(Runnable runnable) {
            super(runnable, null);
            // A future wrapping NO_OP starts in state 0 and runs directly; any other starts in
            // state 1 and is routed first.
            if(runnable == NO_OP) {
                state = 0;
            } else {
                state = 1;
            }
        }

        @Override
        public final synchronized boolean cancel(boolean mayInterrupt) {
            super.cancel(mayInterrupt);
            return true;
        }

        @Override
        public final synchronized void run() {
            if(state == 1) {
                // State 2 marks routing in progress: if dispatch runs this future inline on the
                // same thread, the reentrant run takes the else branch and executes the task.
                state = 2;
                if(!owner.tryHandle(this)) {
                    owner.dispatch(this);
                }

                state = 1;
            } else {
                super.run();
            }

        }
    }
}
