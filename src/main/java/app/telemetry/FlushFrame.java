/*
 * Wraps a FlushReasonFrame as a flush event.
 */
package app.telemetry;

public final class FlushFrame extends AnalyticsEvent {
    public FlushFrame(FlushReasonFrame reasonFrame) {
        super(reasonFrame);
    }

    @Override
    public final EventType getType() {
        return EventType.FLUSH_FRAME;
    }

    public static FlushFrame fromCode(int flushCode) {
        // Code 0 throws a NullPointerException; otherwise the stored code is one less, so code 3
        // stores 2 with the reason looked up for 3.
        if (flushCode == 0) {
            throw null;
        }
        FlushReasonFrame reasonFrame = new FlushReasonFrame(flushCode - 1, androidx.work.FlushReasons.reasonOf(flushCode));
        return new FlushFrame(reasonFrame);
    }
}
