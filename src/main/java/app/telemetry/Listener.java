package app.telemetry;

/** Frame callback of a StreamingManager. */
public final class Listener implements FrameLogger.FrameCallback {
    /**
     * The manager this callback belongs to; set once.
     */
    public final StreamingManager manager;

    public Listener(final StreamingManager manager) {
        this.manager = manager;
    }
}
