/*
 * Carries a map of device properties and adds it to the parent JSON under a single key. The map is
 * copied when the payload is built.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevicePropertiesPayload extends JsonEvent {
    public final HashMap properties;


    public DevicePropertiesPayload(@NonNull final HashMap properties) {
        super();
        // The copy keeps later changes the caller makes to its map out of this payload.
        this.properties = new HashMap<>(properties);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject toJson = super.toJson();
        // The properties go on top of whatever fields the parent toJson has already put in.
        toJson.put("fl.device.properties", JsonUtils.fromMap(this.properties));
        return toJson;
    }
}
