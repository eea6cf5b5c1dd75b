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

    public static BackgroundExecutor get() {
        return getInstance();
    }

    public final void enqueue(final Frame event) {
        core.runTask(new BaseTask() {
            @Override
            public final void execute() {
                final Pipeline pipeline = core.pipeline;
                if (pipeline != null) {
                    pipeline.sender.dispatch(event);
                }
            }
        });
    }

    public final void enqueueFrame(final Frame event) {
        enqueue(event);
    }

    public final void submit(final Frame event) {
        enqueue(event);
    }

    public final void execute(final Frame event) {
        enqueue(event);
    }
}
