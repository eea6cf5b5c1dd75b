package app.telemetry;

/**
 * What the session timer reports on a foreground or background: mode, time now, first-run time,
 * session timeout, app state (1 foreground, 2 background) and the force flag.
 */
public final class LookupResult {
    /**
     * Becomes ReportingInfo.type; 2 is the session report.
     */
    public final int mode;
    /**
     * ReportingInfo sends this time as the session id.
     */
    public final long now;
    public final long initialRun;
    public final long interval;
    public final int appState;
    /**
     * Becomes ReportingInfo's sticky flag.
     */
    public final boolean force;

    public LookupResult(final int mode, final long now, final long initialRun, final long interval, final int appState, final boolean force) {
        this.mode = mode;
        this.now = now;
        this.initialRun = initialRun;
        this.interval = interval;
        this.appState = appState;
        this.force = force;
    }
}
