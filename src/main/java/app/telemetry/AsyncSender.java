package app.telemetry;

/**
 * End of the pipeline: writes every frame to the frame file (FrameLogger) and shows it to the
 * session manager, which may send frames of its own back through here.
 */
public abstract class AsyncSender extends SessionHostImpl {
    public final ErrorHandler errorHandler;
    public final FrameLogger frameLogger;
    public final EventObserver observer;

    public AsyncSender(final ErrorHandler errorHandler) {
        super();
        this.errorHandler = errorHandler;
        this.frameLogger = new FrameLogger();
        // The session manager gets this sender so it can send its own frames back through
        // dispatch.
        this.observer = new SessionManager(this);
    }

    public abstract void dispatch(Frame event);

    /**
     * The frame is written first, so it is in the file before the session manager reacts to it.
     */
    public final void deliver(final Frame event) {
        frameLogger.submitFrame(event, null);
        observer.onEvent(event);
    }

    /**
     * For a crash: the frame is written on the caller's thread before the process goes down.
     */
    public final void deliverNow(final AnalyticsErrorEvent event) {
        // Run directly rather than queued.
        new LockedTask(frameLogger, event).run();
        observer.onEvent(event);
    }

    @Override
    public final void task(final QueuedTask task) {
        runTask(task);
    }

    @Override
    public final void reportAnalytics(final Frame event) {
        dispatch(event);
    }

    @Override
    public final void reportEvent(final AnalyticsEvent event) {
        // Written to the file only; the session manager does not see it.
        frameLogger.submitFrame(event, null);
    }
}
