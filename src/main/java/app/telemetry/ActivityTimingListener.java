/*
 * Turns activity lifecycle callbacks into timings kept in a shared SessionState. onStart and
 * onStop count started activities. When the count goes from zero to one, the time spent in the
 * background is logged; when it falls back to zero, the foreground time is logged. Neither happens
 * when the stop was for a configuration change. Each started activity gets a ScreenEvent stored
 * under its toString key, and onResume and the first global layout fill in its resume and layout
 * times, both measured from resumeNanos, which onStart and onPause reset.
 */
package app.telemetry;

import android.app.Activity;
import android.os.Build;
import android.view.ViewTreeObserver;

import java.util.HashMap;

import app.telemetry.ActivityTracker.ActivityListener;

/**
 * Tracks foreground, background and per-screen timings from activity lifecycle callbacks.
 */
public final class ActivityTimingListener implements ActivityListener {

    /**
     * State is read and changed in place; every callback here works on the same SessionState
     * object.
     */
    public final SessionState sessions;

    public ActivityTimingListener(SessionState sessions) {
        this.sessions = sessions;
    }

    @Override public final void onStart(final Activity activity) {
        activity.toString();
        // The previous screen is the name held by the old currentScreen, or null for the first
        // activity seen.
        sessions.currentScreen = new ScreenEvent(activity.getClass().getSimpleName(), sessions.currentScreen == null ? null : sessions.currentScreen.screenName);
        // Keyed by the activity's toString so onStop can remove the same entry; a second start of
        // the same instance replaces it.
        sessions.activities.put(activity.toString(), sessions.currentScreen);
        ++sessions.activeCount;
        // Only the first started activity ends a background period, and not when the last stop
        // came from a configuration change such as rotation, so the foreground period runs on
        // through it.
        if (sessions.activeCount == 1 && !sessions.changingConfig) {
            activity.toString();
            final long nanos = System.nanoTime();
            // Nanoseconds become whole milliseconds by truncation: a gap of 2,500,400,000 ns gives
            // 2500.
            final long delta = (long) ((nanos - sessions.stateStartNanos) / 1000000.0);
            sessions.stateStartNanos = sessions.resumeNanos = nanos;
            if (sessions.timingEnabled) {
                SessionState.logTimedEvent("fl.background.time", activity.getClass().getSimpleName(), delta);
            }
        }
        // The listener removes itself on its first call, so layout time is taken once per start.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public final void onGlobalLayout() {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!sessions.timingEnabled || sessions.currentScreen == null) {
                        return;
                    }
                    sessions.currentScreen.layoutTime = (long) ((System.nanoTime() - sessions.resumeNanos) / 1000000.0);
                    final String screen = sessions.currentScreen.screenName;
                    // The logged flag makes the screen event go out once; onStop later reports the
                    // duration and clears the flag.
                    if (!sessions.currentScreen.logged) {
                        final EventLogger eventLogger = EventLogger.getInstance();
                        final HashMap parameters = sessions.currentScreen.parameters;
                        final String previousScreen = sessions.currentScreen.previousScreen;
                        if (previousScreen != null) {
                            parameters.put("fl.previous.screen", previousScreen);
                        }
                        parameters.put("fl.current.screen", sessions.currentScreen.screenName);
                        parameters.put("fl.resume.time", Long.toString(sessions.currentScreen.resumeTime));
                        parameters.put("fl.layout.time", Long.toString(sessions.currentScreen.layoutTime));
                        if (FeatureFlags.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                            eventLogger.logEvent("Flurry.ScreenTime",
                                6,
                                parameters,
                                true,
                                true);
                        }
                        sessions.currentScreen.logged = true;
                    }
                }
            }
        );

    }

    @Override public final void onResume(Activity activity) {
        if (sessions.timingEnabled && sessions.currentScreen != null) {
            sessions.currentScreen.resumeTime = (long) ((System.nanoTime() - sessions.resumeNanos) / 1000000.0);
        }
    }

    @Override public final void onStop(Activity activity) {
        // Removed under the same toString key used in onStart; null if this activity was never
        // started here.
        ScreenEvent screenEvent = (ScreenEvent) sessions.activities.remove(activity.toString());

        // Saved before the count drops so the next onStart can skip the background event after a
        // configuration change.
        sessions.changingConfig = activity.isChangingConfigurations();
        --sessions.activeCount;

        if (sessions.activeCount == 0 && !sessions.changingConfig) {
            activity.toString();
            final long nanos = System.nanoTime();
            final long delta = (long) ((nanos - sessions.stateStartNanos) / 1000000.0);
            sessions.stateStartNanos = nanos;

            if (sessions.timingEnabled) {
                SessionState.logTimedEvent("fl.foreground.time", activity.getClass().getSimpleName(), delta);
            }
        }

        // Log how long an already reported screen was shown
        if (sessions.timingEnabled && screenEvent != null && screenEvent.logged) {
            final EventLogger eventLogger = EventLogger.getInstance();
            // Milliseconds since the event's startNanos, truncated like the other timings.
            final long duration = (long) ((System.nanoTime() - screenEvent.startNanos) / 1000000.0);
            final HashMap parameters = screenEvent.parameters;
            parameters.put("fl.duration", Long.toString(duration));
            if (FeatureFlags.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                eventLogger.logEvent("Flurry.ScreenTime", 6, parameters, true, false);
            }
            screenEvent.logged = false;
        }
    }

    /**
     * Resetting the mark here makes the next onResume and layout times count from this pause.
     */
    @Override public final void onPause() {
        sessions.resumeNanos = System.nanoTime();
    }
}
