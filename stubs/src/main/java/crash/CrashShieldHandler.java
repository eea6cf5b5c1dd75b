// Stand-in for the Facebook SDK's crash shield: nothing is ever marked crashing, throwables are logged.
package crash;

import android.util.Log;

public final class CrashShieldHandler {
    public static boolean isObjectCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
        Log.w("CrashShieldHandler", String.valueOf(o), t);
    }
}
