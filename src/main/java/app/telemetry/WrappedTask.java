/*
 * Runs the wrapped callback's invoke as a BaseTask.
 */
package app.telemetry;

import api.Callback;

public final class WrappedTask extends BaseTask {
    public final Callback wrapped;

    public WrappedTask(final Callback wrapped) {
        super();
        this.wrapped = wrapped;
    }

    @Override
    public final void run() {
        this.wrapped.invoke();
    }
}
