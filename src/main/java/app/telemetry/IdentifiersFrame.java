/*
 * toJson nests the identifiers in their own object, keyed by each enum constant's name, next to
 * the enabled flag.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** REPORTED_ID body: the identifiers by type name. */
public final class IdentifiersFrame extends JsonEvent {
    public final Map<IdentifierType, String> identifiers;
    public final boolean enabled;

    public IdentifiersFrame(final Map<IdentifierType, String> identifiers, final boolean enabled) {
        this.identifiers = identifiers;
        this.enabled = enabled;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        final JSONObject ids = new JSONObject();
        // A null identifiers map throws here, and a null value drops its key, because
        // JSONObject.put removes the key on null.
        for (Map.Entry<IdentifierType, String> entry : identifiers.entrySet()) {
            ids.put(entry.getKey().name(), entry.getValue());
        }
        json.put("fl.reported.id", ids);
        json.put("fl.reported.id.enabled", enabled);
        return json;
    }
}
