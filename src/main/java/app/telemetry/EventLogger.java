package app.telemetry;

import java.util.Map;

/**
 * The SDK core: its serial queue (start-up tasks and frames run on it in order), the pipeline the
 * start-up task builds, and logEvent.
 */
public class EventLogger extends ThreadAffineExecutor {
    public Pipeline pipeline;
    public boolean includeBackgroundSessions;

    public EventLogger() {
        super(Providers.get(Providers.ProviderKind.CORE));
    }

    public static EventLogger getInstance() {
        return b_2.j();
    }

    /** Sends an ANALYTICS_EVENT frame; timed/start mark the start or end of a timed event. */
    public final void logEvent(final String name, final int type, final Map params, final boolean timed, final boolean start) {
        BackgroundExecutor.getInstance().enqueue(new EventWrapper(new EventPayload(name, type, params, timed, start), 4));
    }
}
