package app.telemetry;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides IdentifierPayload. It runs a SessionObserver task on every lifecycle state change.
 */
public final class LifecycleStateTracker extends ProviderBase<IdentifierPayload> {
    public final InstallIdStore clock;
    public final SessionClock detector;
    public final SessionDetector monitor;
    public final AtomicBoolean started;
    public IdentifierPayload state;

    public LifecycleStateTracker(final Lifecycle lifecycle) {
        super();
        this.started = new AtomicBoolean(false);
        this.state = null;
        final EventCallback callback = new EventCallback() {
            @Override
            public final void onReceive(final Object value) {
                final StateChangeEvent stateChangeEvent = (StateChangeEvent)value;
                final LifecycleStateTracker tracker = LifecycleStateTracker.this;
                tracker.runTask(new SessionObserver(tracker));
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("previous_state", stateChangeEvent.previous.name());
                hashMap.put("current_state", stateChangeEvent.current.name());
            }
        };
        this.clock = new InstallIdStore();
        this.detector = new SessionClock();
        this.monitor = new SessionDetector();
        this.state = new IdentifierPayload();
        // Registered last, so every field is assigned before the first event can arrive.
        lifecycle.addListener(callback);
    }

    @Override
    public final void addListener(final EventCallback<IdentifierPayload> eventCallback) {
        super.addListener(eventCallback);
    }
}
