package app.telemetry;

/** Error policy of a sender: its failed tasks are logged (see BaseTask), nothing else. */
public final class ErrorHandler {
}
