package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** CCPA_OPTOUT body: whether the user opted out of the sale of their data. */
public final class ConsentChange extends JsonEvent {
    public final boolean optOut;

    public ConsentChange(final boolean optOut) {
        this.optOut = optOut;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The key is added to the base body's JSON rather than to a new object.
        final JSONObject json = super.toJson();
        json.put("fl.ccpa.optout", optOut);
        return json;
    }
}
