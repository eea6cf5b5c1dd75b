package app.telemetry;

/** Provides the streaming status (StatusInfo) to StatusProvider. */
public final class StatusSource extends ProviderBase<StatusInfo> {
}
