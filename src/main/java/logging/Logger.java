package logging;

/** Analytics SDK log calls; they go to c8.f. */
public final class Logger {
    public static void log(final int level, final String message) {
        c8.f.e(level, message);
    }
}
