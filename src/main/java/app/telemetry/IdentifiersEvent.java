/*
 * Frame around an identifiers body; its type is always REPORTED_ID, which makes it sticky.
 */
package app.telemetry;

public final class IdentifiersEvent extends AnalyticsEvent {
    public IdentifiersEvent(final IdentifiersFrame frame) {
        super(frame);
    }

    @Override
    public final EventType getType() {
        return EventType.REPORTED_ID;
    }
}
