package app.telemetry;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK core (EventLogger) under its start-up name, and the start-up tasks MainApplication queues
 * on it with d(Runnable). j is the started flag.
 */
public final class b_2 extends EventLogger {
    public static final AtomicBoolean j = new AtomicBoolean(false);
    public static b_2 instance;

    public static synchronized b_2 j() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public final void d(final Runnable task) {
        runTask(task);
    }

    /** Start-up: builds the pipeline and opens the frame file. The app passes no modules. */
    public static Runnable c(final Context context, final List<Object> modules) {
        return new BaseTask() {
            @Override
            public final void execute() {
                j().pipeline = new Pipeline();
            }
        };
    }

    /** Session timeout: a session ends 10 s after the app went to the background. */
    public static Runnable a() {
        return new BaseTask() {
            @Override
            public final void execute() {
                t7_2.a().k.interval = 10000L;
            }
        };
    }

    public static Runnable f(final boolean includeBackgroundSessions) {
        return new BaseTask() {
            @Override
            public final void execute() {
                j().includeBackgroundSessions = includeBackgroundSessions;
            }
        };
    }

    /**
     * Performance metrics by flag: 1 cold start, 2 screen, foreground and background times.
     */
    public static Runnable d(final int flags, final Context context) {
        return new BaseTask() {
            @Override
            public final void execute() {
                final SessionState sessions;
                synchronized (SessionState.class) {
                    if (SessionState.instance == null) {
                        SessionState.instance = new SessionState();
                    }
                    sessions = SessionState.instance;
                }
                sessions.timingEnabled = (flags & 2) != 0;
                final ColdStartMetrics metrics;
                synchronized (ColdStartMetrics.class) {
                    if (ColdStartMetrics.instance == null) {
                        ColdStartMetrics.instance = new ColdStartMetrics();
                    }
                    metrics = ColdStartMetrics.instance;
                }
                metrics.paused = (flags & 1) == 0;
            }
        };
    }

    /** Data-sale opt-out (CCPA): goes to the CCPA provider as state 2 (opted out) or 1. */
    public static Runnable e(final boolean optOut) {
        return new BaseTask() {
            @Override
            public final void execute() {
                t7_2.a().o.dispatch(new PanoramaState(optOut ? 2 : 1));
            }
        };
    }
}
