package app.telemetry;

/**
 * A frame of the frame file: type, body, wall and elapsed time, flags. getType decides which
 * payload class SessionManager casts getPayload to.
 */
public interface Frame {
    /**
     * Must match the payload's class, or the cast in SessionManager fails.
     */
    EventType getType();

    JsonEvent getPayload();

    long getTimestamp();

    long getElapsed();

    byte getFlags();

    boolean isSticky();

    String prepare();
}
