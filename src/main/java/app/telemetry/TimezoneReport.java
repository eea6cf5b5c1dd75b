/*
 * Adds the time zone to the parent JSON, or leaves it out when the value is empty.
 */
package app.telemetry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimezoneReport extends JsonEvent {
    public final String timezone;


    public TimezoneReport(final String value) {
        super();
        String timezone = value;
        // Null becomes the empty string, so toJson never has to handle a null field.
        if (value == null) {
            timezone = "";
        }
        this.timezone = timezone;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject toJson = super.toJson();
        final String timezone = this.timezone;
        // Null and empty values are both skipped because the constructor turned null into empty.
        if (!TextUtils.isEmpty(timezone)) {
            toJson.put("fl.timezone.value", timezone);
        }
        return toJson;
    }
}
