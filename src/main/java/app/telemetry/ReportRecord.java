package app.telemetry;

/** Origin of a session: a key and a value. */
public final class ReportRecord {
    /**
     * Both fields are public and stay null until set.
     */
    public String key;
    public String value;
}
