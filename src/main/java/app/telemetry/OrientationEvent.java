package app.telemetry;

public final class OrientationEvent extends AnalyticsEvent {
    /** Last orientation sent, so only changes are sent. */
    public static int lastOrientation;

    public OrientationEvent(final OrientationFrame frame) {
        super(frame);
    }

    @Override
    public final EventType getType() {
        // Frames of this type carry an OrientationFrame body.
        return EventType.APP_ORIENTATION;
    }
}
