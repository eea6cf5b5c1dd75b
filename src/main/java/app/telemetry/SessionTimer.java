/*
 * Loads the saved first-run time, reacts to lifecycle state changes, and dispatches LookupResult
 * values that carry timing data. The constructor subscribes to the lifecycle and then queues a
 * task that reads initial_run_time from PrefsStore. State ordinal 1 queues a DelayedTask and
 * ordinal 2 queues a SessionFlushTask. emitEvent sets and saves the first-run time on first use,
 * then picks a timeout.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionTimer extends ProviderBase<LookupResult> {
    public final AtomicLong sessionId;
    public final AtomicLong sessionStart;
    public final AtomicBoolean enabled;
    public final ArrayList pending;
    /**
     * Long.MIN_VALUE means no first-run time is known yet, both as the stored default and after
     * ResetRunTimeTask.
     */
    public long initialRunTime;
    /**
     * Used as the timeout only for mode 2.
     */
    public long interval;

    public SessionTimer(final Lifecycle lifecycle) {
        super();
        this.sessionId = new AtomicLong(0L);
        this.sessionStart = new AtomicLong(0L);
        this.enabled = new AtomicBoolean(true);
        final EventCallback callback = new EventCallback() {
            @Override
            public final void onReceive(final Object value) {
                final StateChangeEvent stateChangeEvent = (StateChangeEvent)value;
                final SessionTimer timer = SessionTimer.this;
                // Other states, including ordinal 0, are ignored.
                switch (stateChangeEvent.current.ordinal()) {
                    case 1: {
                        timer.runTask(new DelayedTask(timer, false));
                        return;
                    }
                    case 2: {
                        timer.runTask(new SessionFlushTask(timer));
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        this.pending = new ArrayList<>();
        lifecycle.addListener(callback);
        this.runTask(new BaseTask() {
            @Override
            public final void execute() throws Exception {
                // A missing preference gives Long.MIN_VALUE, which leaves emitEvent to record the
                // first run.
                SessionTimer.this.initialRunTime = PrefsStore.getLong("initial_run_time", Long.MIN_VALUE);
            }
        });
    }

    /**
     * The first-run check runs before the mode check, so even a call that then throws can record
     * and save the first-run time.
     */
    public static void emitEvent(final SessionTimer sessionTimer, final int mode, final int appState, final boolean force) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (sessionTimer.initialRunTime == Long.MIN_VALUE) {
            sessionTimer.initialRunTime = currentTimeMillis;
            PrefsStore.putLong("initial_run_time", currentTimeMillis);
        }
        long n3;
        // Mode 0 is rejected with a NullPointerException before anything is dispatched.
        if (mode == 0) {
            throw null;
        }
        // Modes other than 2 keep 60,000 ms; with interval 30,000 a mode-2 call sends 30,000
        // instead.
        long timeout = 60000L;
        final boolean b2 = (mode == 2);
        if (b2) {
            n3 = 1;
        }
        else {
            n3 = 0;
        }
        if (n3 != 0) {
            timeout = sessionTimer.interval;
        }
        sessionTimer.dispatch(new LookupResult(mode, currentTimeMillis, sessionTimer.initialRunTime, timeout, appState, force));
    }

}
