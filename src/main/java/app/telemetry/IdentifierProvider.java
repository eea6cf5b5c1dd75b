/*
 * Builds its helper objects and an initial payload, then subscribes to the lifecycle for
 * state-change events.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides IdentifierPayload (the install id). It runs an InstallIdReportTask on every lifecycle
 * state change.
 */
public final class IdentifierProvider extends ProviderBase<IdentifierPayload> {
    public final InstallIdStore installIdStore;
    public final SessionClock sessionClock;
    public final SessionDetector sessionDetector;
    public final AtomicBoolean started;
    public IdentifierPayload payload;

    public IdentifierProvider(final Lifecycle lifecycle) {
        super();
        this.started = new AtomicBoolean(false);
        this.payload = null;
        // The change's state names are put into a local map that is not passed on in this code, so
        // only the queued task takes effect.
        final EventCallback callback = new EventCallback() {
            @Override
            public final void onReceive(final Object value) {
                final StateChangeEvent stateChangeEvent = (StateChangeEvent)value;
                final IdentifierProvider provider = IdentifierProvider.this;
                provider.runTask(new InstallIdReportTask(provider));
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("previous_state", stateChangeEvent.previous.name());
                hashMap.put("current_state", stateChangeEvent.current.name());
            }
        };
        this.installIdStore = new InstallIdStore();
        this.sessionClock = new SessionClock();
        this.sessionDetector = new SessionDetector();
        this.payload = new IdentifierPayload();
        // Subscribing comes last, so a callback that fires right away finds every field already
        // set.
        lifecycle.addListener(callback);
    }

    @Override
    public final void addListener(final EventCallback<IdentifierPayload> eventCallback) {
        super.addListener(eventCallback);
    }
}
