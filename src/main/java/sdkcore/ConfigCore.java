package sdkcore;

import app.telemetry.FrameStore;

/**
 * The config values the client reads: the primary (received) values over the fallback (default)
 * ones. There is no config server, so both start empty and the core counts as loaded at once.
 */
public final class ConfigCore {
    /**
     * Static, so every ConfigCore instance shares this one lock.
     */
    public static final Object LOCK = new Object();

    public final FrameStore primarySource = new FrameStore();
    public final FrameStore fallbackSource = new FrameStore();
    public ConfigSnapshot snapshot;
    /**
     * Starts true: with no config server there is nothing to wait for before reading.
     */
    public boolean loaded = true;
}
