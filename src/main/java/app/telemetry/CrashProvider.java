package app.telemetry;

import android.util.Log;

import java.util.ArrayList;

/**
 * Crash provider: the default uncaught-exception handler. While reportCrashes is set, a crash goes
 * to the listeners on the crashing thread (the process may end right after), then to the previous
 * handler.
 */
public final class CrashProvider extends ProviderBase<CrashReport> implements Thread.UncaughtExceptionHandler {
    public boolean reportCrashes;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashProvider() {
        super();
        // Captured before the replacement, so the earlier handler still runs after each crash.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        if (reportCrashes) {
            try {
                final CrashReport report = new CrashReport("uncaught", throwable);
                // Iterates over a copy, so a listener added or removed meanwhile cannot break the
                // loop.
                for (Object listener : new ArrayList<Object>(listeners)) {
                    ((EventCallback) listener).onReceive(report);
                }
            } catch (Throwable t) {
                // A failed report is only logged, so the previous handler is always reached.
                c8.FlurryLog.log(Log.ERROR, "Crash report failed: " + t);
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
