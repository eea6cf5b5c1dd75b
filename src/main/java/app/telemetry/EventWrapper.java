package app.telemetry;

/**
 * The frame of several plain bodies; kind picks the type: 1 APP_STATE, 2 REPORTING, 3 SESSION_ID,
 * 4 ANALYTICS_EVENT.
 */
public final class EventWrapper extends AnalyticsEvent {
    public final int kind;

    /**
     * kind is not checked when the frame is made.
     */
    public EventWrapper(final JsonEvent body, final int kind) {
        super(body);
        this.kind = kind;
    }

    @Override
    public final EventType getType() {
        switch (kind) {
            case 1:
                return EventType.APP_STATE;
            case 2:
                return EventType.REPORTING;
            case 3:
                return EventType.SESSION_ID;
            // Kind 4 and any other kind not listed above become ANALYTICS_EVENT.
            default:
                return EventType.ANALYTICS_EVENT;
        }
    }
}
