/*
 * Wires lifecycle telemetry into the application once and keeps the list of listeners that the
 * dispatcher feeds. On the first successful init it can set a cold-start baseline and add a
 * MemoryMonitor, then adds an ActivityTimingListener backed by SessionState. Only then does it
 * register an ActivityLifecycleDispatcher with the Application. Because the two listeners are
 * added before registration, they already see the first lifecycle event that is delivered. Both
 * listener setups hang off their own lazily created singletons, so each listener is added at most
 * once per process.
 */
package app.telemetry;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.MatrixCursor;

import java.util.ArrayList;

public final class ActivityTracker {
    /**
     * Lazily created process-wide tracker; init uses it to reach the shared observers list.
     */
    public static ActivityTracker instance;
    /**
     * Every add in init locks this list first.
     */
    public final ArrayList<ActivityListener> observers;
    /**
     * Stays null until init succeeds, and the early-return check in init relies on that to treat
     * later calls as no-ops.
     */
    public ActivityLifecycleDispatcher callbacks;

    public ActivityTracker() {
        super();
        this.observers = new ArrayList<ActivityListener>();
    }

    /**
     * Synchronized, so concurrent first calls still create just one tracker.
     */
    public static synchronized ActivityTracker getInstance() {
        if (ActivityTracker.instance == null) {
            ActivityTracker.instance = new ActivityTracker();
        }
        return ActivityTracker.instance;
    }

    /**
     * The cursor is optional and is read only when the passed context is itself the Application
     * and no cold-start monitor exists yet. In that case init closes it, so the caller gives up
     * the cursor.
     */
    public final void init(final Context context, final MatrixCursor matrixCursor) {
        // Once the dispatcher exists, a repeat call returns here without adding listeners or
        // registering twice.
        if (this.callbacks != null) {
            return;
        }
        if (context == null) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        // Registering lifecycle callbacks needs an Application, so init stops without any setup if
        // the context cannot provide one.
        if (!(applicationContext instanceof Application)) {
            return;
        }
        // The cold-start baseline is taken only when the Application itself is passed, not for an
        // Activity or other context.
        if (context instanceof Application) {
            final ColdStartMetrics metrics;
            synchronized (ColdStartMetrics.class) {
                if (ColdStartMetrics.instance == null) {
                    ColdStartMetrics.instance = new ColdStartMetrics();
                }
                metrics = ColdStartMetrics.instance;
            }
            // A non-null monitor means the baseline was already set, so it is never overwritten by
            // a later path.
            if (metrics.tracker == null) {
                // Columns 0 to 2 of the first row are read as longs, so the cursor needs at least
                // one row with three numeric columns.
                if (matrixCursor != null) {
                    // Baseline values supplied by the caller: start time, heap used, system memory used.
                    matrixCursor.moveToFirst();
                    metrics.startTimeNanos = matrixCursor.getLong(0);
                    metrics.baseHeapUsed = matrixCursor.getLong(1);
                    metrics.baseSystemUsed = matrixCursor.getLong(2);
                    matrixCursor.close();
                }
                else {
                    // Without a cursor the baseline is the moment ColdStartMetrics was first
                    // initialized, plus heap and system memory in use right now.
                    final Runtime runtime = Runtime.getRuntime();
                    final ActivityManager.MemoryInfo memoryInfo = MemoryInfoHelper.getMemoryInfo(applicationContext);
                    metrics.startTimeNanos = ColdStartMetrics.startNanos;
                    // Heap in use is total minus free; for example 48 MB total with 16 MB free
                    // gives a 32 MB baseline.
                    metrics.baseHeapUsed = runtime.totalMemory() - runtime.freeMemory();
                    metrics.baseSystemUsed = memoryInfo.totalMem - memoryInfo.availMem;
                }
                metrics.tracker = new MemoryMonitor(metrics);
                final ActivityTracker tracker = getInstance();
                final MemoryMonitor monitor = metrics.tracker;
                // The monitor is added before the dispatcher is registered, so it receives the
                // first forwarded event.
                synchronized (tracker.observers) {
                    tracker.observers.add(monitor);
                }
            }
        }
        final SessionState sessions;
        synchronized (SessionState.class) {
            if (SessionState.instance == null) {
                SessionState.instance = new SessionState();
            }
            sessions = SessionState.instance;
        }
        // SessionState's timing listener is set up regardless of how init was called, but only
        // once per process.
        if (sessions.lifecycleCallbacks == null) {
            // Both timestamps start at the same instant, so the first interval measured from
            // either begins together.
            sessions.resumeNanos = (sessions.stateStartNanos = System.nanoTime());
            sessions.lifecycleCallbacks = new ActivityTimingListener(sessions);
            final ActivityTracker tracker = getInstance();
            final ActivityTimingListener listener = sessions.lifecycleCallbacks;
            synchronized (tracker.observers) {
                tracker.observers.add(listener);
            }
        }
        // The field is set before registration, and the dispatcher reads this tracker's observers
        // on every event.
        this.callbacks = new ActivityLifecycleDispatcher(this);
        ((Application)applicationContext).registerActivityLifecycleCallbacks(this.callbacks);
    }

    /**
     * MemoryMonitor and ActivityTimingListener are both added to the observers list, so both
     * implement this contract.
     */
    public interface ActivityListener
    {
        void onPause();

        void onStart(Activity activity);

        void onResume(Activity activity);

        void onStop(Activity activity);
    }
}
