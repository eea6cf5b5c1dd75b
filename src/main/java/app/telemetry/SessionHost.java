package app.telemetry;

/** What the session manager reports through. */
public interface SessionHost {
    /** Runs a task on the host's queue. */
    void task(QueuedTask task);

    /** Sends a frame through the pipeline again (observers and file). */
    void reportAnalytics(Frame event);

    /** Only writes a frame to the file. */
    void reportEvent(AnalyticsEvent event);
}
