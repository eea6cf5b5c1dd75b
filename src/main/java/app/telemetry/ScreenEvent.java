/*
 * Records one screen's name, the screen shown before it and its timing marks; the start time is
 * taken when the object is built.
 */
package app.telemetry;

import java.util.HashMap;

/** Timings of one shown screen. */
public final class ScreenEvent {
    public final String screenName;
    public final String previousScreen;
    /**
     * Monotonic nanoseconds, meaningful only as differences.
     */
    public final long startNanos = System.nanoTime();
    public long resumeTime;
    public long layoutTime;
    public boolean logged;
    public final HashMap parameters = new HashMap();

    public ScreenEvent(final String screenName, final String previousScreen) {
        this.screenName = screenName;
        this.previousScreen = previousScreen;
    }
}
