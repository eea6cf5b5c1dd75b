/*
 * toJson adds both codes as ints to the base object; for example, previous 1 and current 2 give
 * fl.previous.app.state 1 and fl.current.app.state 2.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** APP_STATE body: the previous and current app state codes. */
public final class EventKey extends JsonEvent {
    public final int previous;
    public final int current;

    public EventKey(final int previous, final int current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.previous.app.state", previous);
        json.put("fl.current.app.state", current);
        return json;
    }
}
