package app.telemetry;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Streaming of frames to a server. This app streams nothing (frames stay in the file), so nothing
 * creates one; start and send do nothing.
 */
public final class StreamingManager {
    /**
     * Static: one counter shared by all managers.
     */
    public static int sequence;
    public int state;
    public final ConcurrentLinkedQueue pendingEvents = new ConcurrentLinkedQueue();

    public final void start() {
    }

    /**
     * The frame is dropped here; it stays only in the file.
     */
    public final void send(final Frame event) {
    }
}
