package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a frame. Subclasses add their fields to the object this returns.
 */
public class JsonEvent {
    public JSONObject toJson() throws JSONException {
        // Always a new object, so each subclass adds its keys without sharing state.
        return new JSONObject();
    }
}
