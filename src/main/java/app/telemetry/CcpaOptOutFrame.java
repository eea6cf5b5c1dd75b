package app.telemetry;

/** The CCPA opt-out frame (kind 0; the only kind). */
public final class CcpaOptOutFrame extends AnalyticsEvent {
    public final int kind;

    /**
     * kind is stored, but getType always answers CCPA_OPTOUT.
     */
    public CcpaOptOutFrame(final ConsentChange change, final int kind) {
        super(change);
        this.kind = kind;
    }

    @Override
    public final EventType getType() {
        return EventType.CCPA_OPTOUT;
    }
}
