/*
 * Wraps the purchases-updated listener in a holder made once at construction, which callers read
 * through listenerHolder.
 */
package billing.internal;

/**
 * Holds the listener that purchase updates are delivered to.
 */
public final class BroadcastManager {
    public final ListenerHolder listenerHolder;

    public BroadcastManager(PurchasesUpdatedListener listener) {
        listenerHolder = new ListenerHolder(listener);
    }

    public static final class ListenerHolder {
        public final PurchasesUpdatedListener listener;

        /**
         * Package-private, so only this package builds holders.
         */
        ListenerHolder(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }
}
