/*
 * Static helpers: an API-level check against the running device, a close that swallows failures,
 * and an error reporter that only writes a log line.
 */
package app.telemetry;

import android.os.Build;
import android.util.Log;

import java.io.Closeable;

public final class FeatureFlags {
    public static boolean isApiAtLeast(final int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Null is ignored and any Throwable thrown by close is dropped.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** An HTTP error of an earlier upload, kept in the preferences; it is logged. */
    public static void reportError(final int code, final String message, final String reportId, final boolean legacy) {
        c8.FlurryLog.log(Log.ERROR, "Report " + reportId + " failed with HTTP " + code + ": " + message);
    }
}
