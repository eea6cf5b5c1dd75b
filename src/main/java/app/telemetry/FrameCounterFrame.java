/*
 * Frame whose JSON adds a fixed counter value to the fields its parent writes.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameCounterFrame extends JsonEvent {

    public final long counter;

    public FrameCounterFrame(long counter) {
        this.counter = counter;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.frame.log.counter", counter);
        return json;
    }
}
