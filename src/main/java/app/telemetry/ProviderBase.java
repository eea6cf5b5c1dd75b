/*
 * Keeps a set of callbacks and fans values out to them, touching the set only inside tasks
 * submitted to its own executor. dispatch queues one task that walks the set and queues a further
 * task for each listener, so every callback runs as a separate task.
 */
package app.telemetry;

import java.util.HashSet;

public class ProviderBase<T> extends ThreadAffineExecutor {
    public HashSet listeners = null;

    public ProviderBase() {
        super(Providers.get(Providers.ProviderKind.PROVIDER));
        this.listeners = new HashSet();
    }

    public final void dispatch(T t) {
        this.submit(new BaseTask() {
            @Override
            public final void run() {
                // Each listener is notified in a task of its own.
                for (final EventCallback eventCallback : (HashSet<EventCallback>) ProviderBase.this.listeners) {
                    ProviderBase.this.submit(new BaseTask() {
                        @Override
                        public final void run() {
                            eventCallback.onReceive(t);
                        }
                    });
                }
            }
        });
    }

    public void addListener(final EventCallback<T> eventCallback) {
        // Null callbacks are dropped. The HashSet also ignores a callback that is already present,
        // so it is called once per dispatch.
        if (eventCallback == null) {
            return;
        }
        this.submit(new BaseTask() {
            @Override
            public final void run() {
                ProviderBase.this.listeners.add(eventCallback);
            }
        });
    }
}
