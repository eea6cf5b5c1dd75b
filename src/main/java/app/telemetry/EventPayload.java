/*
 * Holds the body of a logged-event frame. The constructor copies the params map, and toJson writes
 * the name, the type, the two timed flags and the params under fl.event. keys on top of the base
 * object.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** ANALYTICS_EVENT body: a logged event with its parameters. */
public final class EventPayload extends JsonEvent {
    public final String name;
    public final int type;
    public final Map params;
    public final boolean timed;
    public final boolean start;

    public EventPayload(final String name, final int type, final Map params, final boolean timed, final boolean start) {
        this.name = name;
        this.type = type;
        // Copied now: callers clear or extend their map after logging it.
        this.params = params == null ? null : new HashMap(params);
        this.timed = timed;
        this.start = start;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.event.name", name);
        json.put("fl.event.type", type);
        json.put("fl.event.timed", timed);
        json.put("fl.event.timed.start", start);
        // A null params map stays null after the constructor and is written here as an empty
        // object by JsonUtils.fromMap.
        json.put("fl.event.params", JsonUtils.fromMap(params));
        return json;
    }
}
