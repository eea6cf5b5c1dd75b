/*
 * Frames a ReportPayload and picks its event type from kind.
 */
package app.telemetry;

/** Frame of a ReportPayload: kind 0 is SESSION_ORIGIN, 1 LAUNCH_OPTIONS. */
public final class ReportTask extends AnalyticsEvent {
    public final int kind;

    public ReportTask(final ReportPayload payload, final int kind) {
        super(payload);
        this.kind = kind;
    }

    @Override
    public final EventType getType() {
        // Only 1 gives LAUNCH_OPTIONS; 0 and every other value give SESSION_ORIGIN.
        return kind == 1 ? EventType.LAUNCH_OPTIONS : EventType.SESSION_ORIGIN;
    }
}
