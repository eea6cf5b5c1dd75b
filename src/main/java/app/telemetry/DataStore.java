package app.telemetry;

/** DataHolder's store; it keeps nothing. */
public final class DataStore {
}
