/*
 * Wraps a frame as a consent-related event whose kind comes from an integer code.
 */
package app.telemetry;

public final class ConsentFrame extends AnalyticsEvent {

    public final int type;

    public ConsentFrame(JsonEvent frame, int type) {
        super(frame);
        this.type = type;
    }

    @Override
    public final EventType getType() {
        // Code 0 means deletion; every other value means CONSENT.
        switch (type) {
            case 0:
                return EventType.CCPA_DELETION;
            default:
                return EventType.CONSENT;
        }
    }
}
