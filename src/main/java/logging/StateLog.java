package logging;

import android.util.Log;

/** Traces the session manager's state changes through the SDK log. */
public final class StateLog {
    public static void record(final int state) {
        // Always logged at VERBOSE, whatever the state.
        c8.FlurryLog.log(Log.VERBOSE, "Session state: " + state);
    }
}
