package app.telemetry;

/** Listener of a provider; ProviderBase calls it on the provider's queue. */
public interface EventCallback<T> {
    /**
     * Called on the provider's queue, not the caller's thread.
     */
    void onReceive(T value);
}
