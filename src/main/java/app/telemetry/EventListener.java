/*
 * Reacts to a lookup result by queuing a task on the status provider. That task builds frame
 * options from the result's app state and the provider's current status, then dispatches them to
 * the provider's listeners.
 */
package app.telemetry;

import util.FlagUtils;

public final class EventListener implements EventCallback {

    public final StatusProvider provider;

    public EventListener(StatusProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onReceive(Object responseObject) {
        // The cast throws ClassCastException if this callback receives anything other than a
        // LookupResult.
        final LookupResult rsp = (LookupResult) responseObject;
        // The status is read when the submitted task runs, not when the result arrives.
        provider.submit(
                new BaseTask() {
                    @Override
                    public final void execute() throws Exception {
                        FrameOptions options = null;
                        // App state 1 gives true, and anything else gives false. The status
                        // goes along unchanged either way.
                        if (FlagUtils.matches(rsp.appState, 1)) {
                            options = new FrameOptions(true, provider.status);
                        } else {
                            options = new FrameOptions(false, provider.status);
                        }
                        provider.dispatch(options);
                    }
                });
    }
}
