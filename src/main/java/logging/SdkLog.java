package logging;

/** The config client's log calls; they go to c8.f. */
public final class SdkLog {
    public static void log(final int level, final String message) {
        c8.f.e(level, message);
    }

    public static void logException(final Throwable throwable, final int level, final String message) {
        c8.f.e(level, message + ": " + throwable);
    }
}
