package app.telemetry;

/** Sees every frame the sender delivers (the session manager). */
public interface EventObserver {
    /**
     * Called after the frame is written to the frame file (see AsyncSender.deliver).
     */
    void onEvent(Frame event);
}
