package app.telemetry;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Logs the cold start once: time and memory growth from the baselines to the first layout of the
 * first started activity. It stays an observer afterwards (removing itself would break the running
 * dispatch loop).
 */
public final class MemoryMonitor implements ActivityTracker.ActivityListener {
    public final ColdStartMetrics metrics;

    public MemoryMonitor(final ColdStartMetrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public final void onStart(final Activity activity) {
        // Nothing is hooked once reported or while paused, so later activity starts cost nothing.
        if (metrics.reported || metrics.paused) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removed on the first layout, so each hook records at most once.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Checked again: several activities may hook a listener before the first layout
                // fires.
                if (metrics.reported) {
                    return;
                }
                ColdStartMetrics.recordMetrics(metrics, activity, "fl.cold.start.time", "fl.cold.start.runtime.memory", "fl.cold.start.system.memory");
                metrics.flush();
                // Set only after the flush; both checks above read it.
                metrics.reported = true;
            }
        });
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume(final Activity activity) {
    }

    @Override
    public final void onStop(final Activity activity) {
    }
}
