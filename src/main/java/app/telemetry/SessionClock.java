package app.telemetry;

/** Part of the ids provider that has no state of its own. */
public final class SessionClock {
}
