package app.telemetry;

/**
 * Hands frames to the pipeline on the SDK queue, so they run after the start-up task that builds
 * it. Frames made before a pipeline exists are dropped.
 */
public final class BackgroundExecutor {
    public static BackgroundExecutor instance;
    public final EventLogger core;

    public BackgroundExecutor(final EventLogger core) {
        this.core = core;
    }

    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor(EventLogger.getInstance());
        }
        return instance;
    }

    public final void enqueue(final Frame event) {
        // Queued rather than run now, so a frame made during start-up waits for the pipeline task
        // ahead of it.
        core.runTask(new BaseTask() {
            @Override
            public final void execute() {
                final Pipeline pipeline = core.pipeline;
                // Read on the queue thread. A null pipeline drops the frame with no log.
                if (pipeline != null) {
                    pipeline.sender.dispatch(event);
                }
            }
        });
    }
}
