package app.telemetry;

/**
 * getType decides which payload class SessionManager casts getPayload to.
 */
public interface AnalyticsEvent2 {
    EventType getType();

    JsonEvent getPayload();

    long getTimestamp();

    long getElapsed();

    byte getFlags();

    boolean isSticky();

    String prepare();
}
