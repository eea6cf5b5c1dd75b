/*
 * Resets a SessionTimer's first-run time to Long.MIN_VALUE, so the next emitEvent records the
 * current time again and stores it in PrefsStore.
 */
package app.telemetry;

public final class ResetRunTimeTask extends BaseTask {
    public final SessionTimer timer;

    public ResetRunTimeTask(final SessionTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public final void execute() throws Exception {
        this.timer.initialRunTime = Long.MIN_VALUE;
    }
}
