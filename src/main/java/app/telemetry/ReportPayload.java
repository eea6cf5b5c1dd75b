/*
 * Pairs a key with a list of strings and adds both to the base JSON; the single-value constructor
 * wraps its value in a one-element list.
 */
package app.telemetry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** Body of a launch option or session origin: a key and its values. */
public final class ReportPayload extends JsonEvent {
    public final String key;
    public final List<String> values;

    public ReportPayload(final String key, final String value) {
        this(key, Collections.singletonList(value));
    }

    public ReportPayload(final String key, final List<String> values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.report.key", key);
        // Values keep their order: key "k" with ["a", "b"] gives fl.report.values ["a", "b"].
        json.put("fl.report.values", new JSONArray(values));
        return json;
    }
}
