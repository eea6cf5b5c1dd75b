package app.telemetry;

/** CCPA state: 1 data sale allowed, 2 opted out, 3 delete the data. */
public final class PanoramaState {
    /**
     * 1, 2 or 3 as listed above; nothing here rejects other values.
     */
    public final int state;

    public PanoramaState(final int state) {
        this.state = state;
    }
}
