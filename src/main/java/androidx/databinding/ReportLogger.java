package androidx.databinding;

import android.util.Log;

/** Crashlytics' logger under an androidx name (a dead merged-lambda branch uses it). */
public final class ReportLogger {
    /**
     * The one shared instance; the class has no state.
     */
    public static final ReportLogger DEFAULT = new ReportLogger();

    public void debug(String message) {
        // Both levels log under the tag FirebaseCrashlytics.
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable t) {
        Log.w("FirebaseCrashlytics", message, t);
    }
}
