/*
 * Frame with no fields of its own; its JSON is exactly the parent's.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlainFrame extends JsonEvent {

    public PlainFrame() {}

    @Override
    public final JSONObject toJson() throws JSONException {
        return super.toJson();
    }

}
