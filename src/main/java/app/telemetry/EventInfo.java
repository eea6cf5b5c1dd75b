/*
 * Holds the JSON body of one error frame, built from fields fixed at construction. toJson starts
 * from the base object and writes each field under an fl.error. key, with the exception's class
 * name stored as fl.error.class.
 */
package app.telemetry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** ANALYTICS_ERROR body: one reported error. severity 3 = crash, 2 = caught throwable, 1 = message. */
public final class EventInfo extends JsonEvent {
    public final int id;
    public final String name;
    public final long timestamp;
    public final String message;
    public final String detail;
    public final String stackTrace;
    public final int severity;
    public final int type;
    public final Map<String, String> params;
    public final Map<String, String> extras;
    public final List breadcrumbs;
    public final String paramsRaw;
    public final String extrasRaw;

    /**
     * The maps and the list are stored as given, not copied, so changes made to them afterwards
     * show up in the JSON.
     */
    public EventInfo(final int id, final String name, final long timestamp, final String message, final String detail,
                     final String stackTrace, final int severity, final int type, final Map<String, String> params,
                     final Map<String, String> extras, final List breadcrumbs, final String paramsRaw, final String extrasRaw) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.message = message;
        this.detail = detail;
        this.stackTrace = stackTrace;
        this.severity = severity;
        this.type = type;
        this.params = params;
        this.extras = extras;
        this.breadcrumbs = breadcrumbs;
        this.paramsRaw = paramsRaw;
        this.extrasRaw = extrasRaw;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.error.id", id);
        json.put("fl.error.name", name);
        json.put("fl.error.timestamp", timestamp);
        // JSONObject.put with a null value removes the key, so a null message, class name or stack
        // trace leaves that key out.
        json.put("fl.error.message", message);
        json.put("fl.error.class", detail);
        json.put("fl.error.stacktrace", stackTrace);
        json.put("fl.error.severity", severity);
        json.put("fl.error.type", type);
        // JsonUtils.fromMap turns a null map into an empty object, so params and extras are always
        // present.
        json.put("fl.error.params", JsonUtils.fromMap(params));
        json.put("fl.error.extras", JsonUtils.fromMap(extras));
        // Unlike the maps, breadcrumbs are left out entirely when null.
        if (breadcrumbs != null) {
            json.put("fl.error.breadcrumbs", new JSONArray(breadcrumbs));
        }
        return json;
    }
}
