package logging;

/** Traces the session manager's state changes through the SDK log. */
public final class StateLog {
    public static void record(final int state) {
        c8.f.e(2, "Session state: " + state);
    }
}
