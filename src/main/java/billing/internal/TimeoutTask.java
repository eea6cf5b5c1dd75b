/*
 * Runnable that stops a Future that is still running: it cancels the Future, logs a warning, then
 * runs the optional fallback Runnable, for example one of the error tasks here.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

public final class TimeoutTask implements Runnable {
    public final Future task;
    public final Runnable onTimeout;

    public TimeoutTask(Future future, Runnable runnable) {
        this.task = future;
        this.onTimeout = runnable;
    }

    @Override
    public final void run() {
        Future future = this.task;

        // Nothing to do once the task has finished or was cancelled.
        if (future.isDone() || future.isCancelled()) {
            return;
        }

        // Cancelling first, with interruption allowed, asks a callable still in progress to stop
        // before the fallback reports its own result.
        future.cancel(true);

        zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");

        Runnable runnable = this.onTimeout;

        // A null fallback is allowed; the Future is then only cancelled and the warning logged.
        if (runnable != null) {
            runnable.run();
        }
    }
}
