/*
 * Holds the cold-start baseline and turns it into elapsed-time and memory-growth figures for one
 * logged event. ActivityTracker.init fills the baseline fields and attaches a MemoryMonitor.
 * recordMetrics then measures against that baseline and stores the results as strings under keys
 * the caller picks. Flush sends the collected map to the EventLogger under a fixed event name. The
 * single instance is created lazily under a lock on this class.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Objects;

public final class ColdStartMetrics {
    public static ColdStartMetrics instance;
    /**
     * Set when this class is first initialized and used as the start time when init gets no
     * cursor.
     */
    public static final long startNanos;

    static {
        startNanos = System.nanoTime();
    }

    public boolean paused;
    public boolean reported;
    /**
     * Baseline in System.nanoTime units, so it only compares with nanoTime readings from the same
     * process.
     */
    public long startTimeNanos;
    public long baseHeapUsed;
    public long baseSystemUsed;
    /**
     * Pending name-to-value pairs; recording with an existing key replaces the older value.
     */
    public final HashMap<String, String> metrics;
    /**
     * Non-null once init has set the baseline, which stops the baseline being taken again.
     */
    public MemoryMonitor tracker;

    public ColdStartMetrics() {
        super();
        this.paused = false;
        this.reported = false;
        this.metrics = new HashMap<String, String>();
    }

    /**
     * The three keys are chosen by the caller, so calls with different keys add entries to the
     * same pending map.
     */
    public static void recordMetrics(final ColdStartMetrics coldStartMetrics, final Context context, final String timeKey, final String runtimeMemoryKey, final String systemMemoryKey) {
        // Elapsed nanoseconds become whole milliseconds by truncation; 1,234,567,890 ns gives
        // 1234.
        final long time = (long)((System.nanoTime() - coldStartMetrics.startTimeNanos) / 1000000.0);
        final Runtime runtime = Runtime.getRuntime();
        // Growth below zero is reported as 0, for example 30 MB in use against a 40 MB baseline.
        final long runtimeGrowth = runtime.totalMemory() - runtime.freeMemory() - coldStartMetrics.baseHeapUsed;
        long runtimeMemory;
        if (runtimeGrowth < 0L) {
            runtimeMemory = 0L;
        }
        else {
            runtimeMemory = runtimeGrowth;
        }
        final ActivityManager.MemoryInfo memoryInfo = MemoryInfoHelper.getMemoryInfo(context);
        final long systemGrowth = memoryInfo.totalMem - memoryInfo.availMem - coldStartMetrics.baseSystemUsed;
        long systemMemory;
        if (systemGrowth < 0L) {
            systemMemory = 0L;
        }
        else {
            systemMemory = systemGrowth;
        }
        // Values are stored as decimal strings, which is the map type the logger receives.
        coldStartMetrics.metrics.put(timeKey, Long.toString(time));
        coldStartMetrics.metrics.put(runtimeMemoryKey, Long.toString(runtimeMemory));
        coldStartMetrics.metrics.put(systemMemoryKey, Long.toString(systemMemory));
    }

    /**
     * Does nothing when empty. Otherwise it logs only from API 16 on, but clears the map
     * either way.
     */
    public final synchronized void flush() {
        if (this.metrics.isEmpty()) {
            return;
        }
        Objects.toString(this.metrics);
        final EventLogger logger = EventLogger.getInstance();
        // The logger gets this map object itself, and the next line after logging clears it.
        final HashMap metrics = this.metrics;
        if (FeatureFlags.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            // The event type code and both false flags are passed to the logger as they stand.
            logger.logEvent("Flurry.ColdStartTime", 6, metrics, false, false);
        }
        this.metrics.clear();
    }

}
