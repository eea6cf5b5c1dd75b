/*
 * Fans out activity lifecycle events from the application to the listeners collected in an
 * ActivityTracker. Each of the started, resumed, paused and stopped callbacks walks the owner's
 * observers list in insertion order and calls the matching listener method. The created, destroyed
 * and save-state callbacks do nothing. The dispatcher holds no state of its own, so the order of
 * events a listener sees is the order in which the platform delivers them.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplies the observers list at the moment of each event, so listeners added after
     * registration still get the later events.
     */
    public final ActivityTracker owner;

    public ActivityLifecycleDispatcher(final ActivityTracker owner) {
        super();
        this.owner = owner;
    }

    /**
     * Created, destroyed and save-state events are not forwarded, so no listener can react to them
     * through this dispatcher.
     */
    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
    }

    /**
     * Unlike the other forwarded events, a pause reaches listeners without the activity, so a
     * listener cannot tell which activity paused.
     */
    @Override
    public final void onActivityPaused(final Activity activity) {
        activity.toString();
        for (final ActivityTracker.ActivityListener listener : this.owner.observers) {
            listener.onPause();
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        activity.toString();
        for (final ActivityTracker.ActivityListener listener : this.owner.observers) {
            listener.onResume(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        activity.toString();
        for (final ActivityTracker.ActivityListener listener : this.owner.observers) {
            listener.onStart(activity);
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        activity.toString();
        for (final ActivityTracker.ActivityListener listener : this.owner.observers) {
            listener.onStop(activity);
        }
    }
}
