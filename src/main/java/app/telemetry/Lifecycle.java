package app.telemetry;

import android.app.Activity;

import core.ContextHolder;

/**
 * App state provider: foreground when the first activity starts, background when the last one
 * stops (not for a configuration change). start() starts it.
 */
public final class Lifecycle extends ProviderBase<StateChangeEvent> implements ActivityTracker.ActivityListener {
    public StateChangeEvent.State state = StateChangeEvent.State.UNKNOWN;
    /**
     * Activities started and not yet stopped.
     */
    public int startedActivities;

    /** Starts the activity tracking; call on the main thread, before activities start. */
    public final void start() {
        final ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized (tracker.observers) {
            // Guards against a second start registering this listener twice and counting every
            // start double.
            if (!tracker.observers.contains(this)) {
                tracker.observers.add(this);
            }
        }
        tracker.init(ContextHolder.applicationContext, null);
    }

    public final void change(final StateChangeEvent.State next) {
        // A repeated state sends nothing, so listeners see only real changes.
        if (next == state) {
            return;
        }
        // Built before state is updated, so previous holds the old value.
        final StateChangeEvent event = new StateChangeEvent(state, next);
        state = next;
        dispatch(event);
    }

    @Override
    public final void onStart(final Activity activity) {
        if (++startedActivities == 1) {
            change(StateChangeEvent.State.FOREGROUND);
        }
    }

    @Override
    public final void onStop(final Activity activity) {
        // A configuration change drops the count to 0 without going to background; the new
        // activity's onStart then finds FOREGROUND unchanged and sends nothing.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            change(StateChangeEvent.State.BACKGROUND);
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume(final Activity activity) {
    }
}
