/*
 * Turns each lifecycle state change into an EventKey built from the previous and current state
 * codes and queues it on the BackgroundExecutor. The event must be a StateChangeEvent, or the cast
 * throws.
 */
package app.telemetry;

public final class EventForwarder implements EventCallback {
    @Override
    public final void onReceive(Object event) {
        StateChangeEvent change = (StateChangeEvent) event;
        int fromCode = change.previous.code;
        int toCode = change.current.code;
        EventKey key = new EventKey(fromCode, toCode);
        // Each wrapper carries a count of 1, so one state change enqueues one entry.
        EventWrapper wrapper = new EventWrapper(key, 1);
        BackgroundExecutor.getInstance().enqueue(wrapper);
    }
}
