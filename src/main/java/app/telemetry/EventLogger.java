package app.telemetry;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK core: its serial queue (start-up tasks and frames run on it in order), the pipeline the
 * start-up task builds, and logEvent; also the start-up tasks MainApplication queues on it with
 * runTask. started is set once they are queued.
 */
public class EventLogger extends ThreadAffineExecutor {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static EventLogger instance;
    public Pipeline pipeline;
    public boolean includeBackgroundSessions;

    public EventLogger() {
        // Uses the CORE provider, the serial queue that start-up tasks and frames share.
        super(Providers.get(Providers.ProviderKind.CORE));
    }

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    /** Sends an ANALYTICS_EVENT frame; timed/start mark the start or end of a timed event. */
    public final void logEvent(final String name, final int type, final Map params, final boolean timed, final boolean start) {
        // Kind 4 makes the wrapper an ANALYTICS_EVENT frame. It waits on the queue behind the
        // start-up tasks.
        BackgroundExecutor.getInstance().enqueue(new EventWrapper(new EventPayload(name, type, params, timed, start), 4));
    }

    /** Start-up: builds the pipeline and opens the frame file. The app passes no modules. */
    public static Runnable createPipelineTask(final Context context, final List<Object> modules) {
        return new BaseTask() {
            @Override
            public final void execute() {
                // Replaces any pipeline already set. Frames queued before this task find no
                // pipeline and are dropped.
                getInstance().pipeline = new Pipeline();
            }
        };
    }

    /** Session timeout: a session ends 10 s after the app went to the background. */
    public static Runnable sessionTimeoutTask() {
        return new BaseTask() {
            @Override
            public final void execute() {
                // 10000 ms is 10 s.
                SessionRegistry.getInstance().timer.interval = 10000L;
            }
        };
    }

    public static Runnable backgroundSessionsTask(final boolean includeBackgroundSessions) {
        return new BaseTask() {
            @Override
            public final void execute() {
                getInstance().includeBackgroundSessions = includeBackgroundSessions;
            }
        };
    }

    /**
     * Performance metrics by flag: 1 cold start, 2 screen, foreground and background times.
     */
    public static Runnable performanceMetricsTask(final int flags, final Context context) {
        return new BaseTask() {
            @Override
            public final void execute() {
                final SessionState sessions;
                // Created under the class lock, so a concurrent creator gets the same instance.
                synchronized (SessionState.class) {
                    if (SessionState.instance == null) {
                        SessionState.instance = new SessionState();
                    }
                    sessions = SessionState.instance;
                }
                // Bit 2 switches on screen, foreground and background timing, so flags 3 turns on
                // both features.
                sessions.timingEnabled = (flags & 2) != 0;
                final ColdStartMetrics metrics;
                synchronized (ColdStartMetrics.class) {
                    if (ColdStartMetrics.instance == null) {
                        ColdStartMetrics.instance = new ColdStartMetrics();
                    }
                    metrics = ColdStartMetrics.instance;
                }
                // A clear bit 1 pauses cold-start metrics, so flags 2 gives paused true.
                metrics.paused = (flags & 1) == 0;
            }
        };
    }

    /** Data-sale opt-out (CCPA): goes to the CCPA provider as state 2 (opted out) or 1. */
    public static Runnable dataSaleOptOutTask(final boolean optOut) {
        return new BaseTask() {
            @Override
            public final void execute() {
                // The state goes to the CCPA provider, not straight into a frame.
                SessionRegistry.getInstance().ccpa.dispatch(new PanoramaState(optOut ? 2 : 1));
            }
        };
    }
}
