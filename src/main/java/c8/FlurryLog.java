package c8;

import android.util.Log;

/**
 * The analytics SDK's log. enabled switches it on, minLevel is the lowest level (android.util.Log
 * priority) that is printed.
 */
public final class FlurryLog {
    public static boolean enabled = false;
    public static int minLevel = Log.WARN;

    public static void log(final int level, final String message) {
        // Both checks must pass; nothing prints by default because enabled starts false.
        if (enabled && level >= minLevel) {
            Log.println(level, "FlurryAgent", message);
        }
    }
}
