/*
 * Sends each event by wrapping deliver in a BaseTask handed to runTask, so dispatch itself never
 * calls deliver directly.
 */
package app.telemetry;

/**
 * Sender that delivers events from a background task.
 */
public final class DispatchingSender extends AsyncSender {

    public DispatchingSender(ErrorHandler errorHandler) {
        super(errorHandler);
    }

    @Override
    public final void dispatch(Frame eventData) {
        runTask(new BaseTask() {
            @Override
            public final void execute() {
                DispatchingSender.this.deliver(eventData);
            }
        });
    }
}
