/*
 * Stores each StatusInfo it receives as the provider's current status. The write happens in a task
 * on the provider's executor, the same executor whose tasks read the status when frame options are
 * built.
 */
package app.telemetry;

public final class StatusListener implements EventCallback {
    public final StatusProvider provider;

    public StatusListener(StatusProvider statusProvider) {
        this.provider = statusProvider;
    }

    @Override
    public final void onReceive(Object object) {
        final StatusInfo statusInfo = (StatusInfo) object;
        this.provider.submit(
                new BaseTask() {
                    @Override
                    public final void execute() throws Exception {
                        provider.status = statusInfo;
                    }
                }
        );
    }
}
