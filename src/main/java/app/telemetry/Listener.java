package app.telemetry;

/** Frame callback of a StreamingManager (this$1.this$0 reaches the manager). */
public final class Listener implements FrameLogger.FrameCallback {
    public final Listener this$1 = this;
    public final StreamingManager this$0;

    public Listener(final StreamingManager manager) {
        this.this$0 = manager;
    }
}
