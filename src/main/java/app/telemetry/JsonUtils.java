package app.telemetry;

import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {
    /** A null map gives an empty object. */
    public static JSONObject fromMap(final Map map) {
        // Callers can pass a null map without a check; it becomes {} in the body.
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
