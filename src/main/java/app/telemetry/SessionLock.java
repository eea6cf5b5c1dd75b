package app.telemetry;

/** Monitor the session manager synchronizes its session reports on. */
public final class SessionLock {
}
