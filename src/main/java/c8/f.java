package c8;

import android.util.Log;

/**
 * The analytics SDK's log. k switches it on, l is the lowest level (android.util.Log priority) that
 * is printed.
 */
public final class f {
    public static boolean k = false;
    public static int l = Log.WARN;

    public static void e(final int level, final String message) {
        if (k && level >= l) {
            Log.println(level, "FlurryAgent", message);
        }
    }
}
