/*
 * Carries one orientation value and writes it into the JSON that JsonEvent builds, under
 * "fl.app.orientation".
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** APP_ORIENTATION body. */
public final class OrientationFrame extends JsonEvent {
    public final int orientation;

    public OrientationFrame(final int orientation) {
        this.orientation = orientation;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Starts from the base object, so its fields stay next to the orientation.
        final JSONObject json = super.toJson();
        json.put("fl.app.orientation", orientation);
        return json;
    }
}
