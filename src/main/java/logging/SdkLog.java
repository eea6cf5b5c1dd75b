package logging;

/** The config client's log calls; they go to c8.FlurryLog. */
public final class SdkLog {
    public static void log(final int level, final String message) {
        c8.FlurryLog.log(level, message);
    }

    public static void logException(final Throwable throwable, final int level, final String message) {
        // The throwable goes in as text, so only its toString() is logged, with no stack trace.
        c8.FlurryLog.log(level, message + ": " + throwable);
    }
}
