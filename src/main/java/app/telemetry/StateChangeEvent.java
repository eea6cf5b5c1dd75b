package app.telemetry;

/** A change of the app's state, from previous to current. */
public final class StateChangeEvent {
    /** Ordinal 1 is FOREGROUND and 2 BACKGROUND, as the listeners switch on them. */
    public enum State {
        UNKNOWN(0),
        FOREGROUND(1),
        BACKGROUND(2);

        /**
         * code equals the ordinal; listeners switching on ordinals rely on this order.
         */
        public final int code;

        State(final int code) {
            this.code = code;
        }
    }

    public final State previous;
    public final State current;

    public StateChangeEvent(final State previous, final State current) {
        this.previous = previous;
        this.current = current;
    }
}
