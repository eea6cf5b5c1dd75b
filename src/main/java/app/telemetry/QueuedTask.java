package app.telemetry;

/** A BaseTask queued on a session host. */
public abstract class QueuedTask extends BaseTask {
}
