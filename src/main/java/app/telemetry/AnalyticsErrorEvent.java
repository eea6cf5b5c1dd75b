/*
 * An event subtype whose only behaviour of its own is reporting its type as ANALYTICS_ERROR;
 * everything else comes from AnalyticsEvent.
 */
package app.telemetry;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsErrorEvent extends AnalyticsEvent {
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    public AnalyticsErrorEvent(EventInfo eventInfo) {
        super(eventInfo);
    }

    @Override
    public final EventType getType() {
        return EventType.ANALYTICS_ERROR;
    }
}
