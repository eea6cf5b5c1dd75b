/*
 * Mutable fields that ActivityTimingListener updates on each lifecycle callback, plus a helper
 * that logs one timing value for a screen.
 */
package app.telemetry;

import android.os.Build;

import java.util.HashMap;

import helpers.MapHelper;

/**
 * Holds the session's activity and screen timing state.
 */
public final class SessionState {
    /**
     * Shared instance.
     */
    public static SessionState instance;

    /**
     * Screen events of started activities, keyed by the activity's toString.
     */
    public final HashMap activities = new HashMap();
    public ScreenEvent currentScreen;
    public boolean timingEnabled = false;
    public long resumeNanos = 0L;
    /**
     * Start of the current foreground or background period, in System.nanoTime units.
     */
    public long stateStartNanos = 0L;
    /**
     * Activities started but not yet stopped.
     */
    public int activeCount = 0;
    public boolean changingConfig = false;

    public ActivityTimingListener lifecycleCallbacks;

    public static void logTimedEvent(final String type, final String screenName, final long delta) {
        // Parameters hold the screen name plus one entry keyed by the given type; for example, a
        // 1500 ms delta is stored as "1500".
        final HashMap parameters = MapHelper.hashMapOf("fl.current.screen", screenName);
        parameters.put(type, Long.toString(delta));
        final EventLogger eventLogger = EventLogger.getInstance();
        // Nothing is logged below API 16.
        if (!FeatureFlags.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            eventLogger.getClass();
        } else {
            eventLogger.logEvent("Flurry.ForegroundTime", 6, parameters, false, false);
        }
    }
}
