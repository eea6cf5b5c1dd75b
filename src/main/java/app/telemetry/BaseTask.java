package app.telemetry;

import android.util.Log;

/**
 * A task of the SDK's executors. run() calls execute() and logs what it throws, so one failing task
 * never stops a queue.
 */
public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable t) {
            c8.FlurryLog.log(Log.ERROR, "Task failed: " + t);
        }
    }

    /**
     * Does nothing by default. Overrides may throw anything; run() logs it.
     */
    public void execute() throws Exception {
    }
}
