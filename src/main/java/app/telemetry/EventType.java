package app.telemetry;

/**
 * Frame types. id is written as the frame's 24-bit type; sticky frames (the session's standing
 * facts) end with a CRC trailer.
 */
public enum EventType {
    /**
     * ids must stay unique and fixed, because they are written into frames as the type.
     */
    SESSION_INFO(1, true),
    APP_STATE(2, true),
    APP_INFO(3, true),
    REPORTED_ID(4, true),
    DEVICE_PROPERTIES(5, true),
    SESSION_ID(6, true),
    /**
     * From here on frames are not sticky and carry no CRC trailer.
     */
    FLUSH_FRAME(7, false),
    REPORTING(8, false),
    ANALYTICS_ERROR(9, false),
    CCPA_DELETION(10, false),
    CONSENT(11, false),
    DYNAMIC_SESSION_INFO(12, false),
    NOTIFICATION(13, false),
    CCPA_OPTOUT(14, false),
    APP_ORIENTATION(15, false),
    LAUNCH_OPTIONS(16, false),
    SESSION_ORIGIN(17, false),
    ANALYTICS_EVENT(18, false);

    public final int id;
    public final boolean sticky;

    EventType(final int id, final boolean sticky) {
        this.id = id;
        this.sticky = sticky;
    }
}
