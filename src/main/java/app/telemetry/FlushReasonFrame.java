/*
 * Frame that adds a flush code and a flush reason to its parent's JSON.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushReasonFrame extends JsonEvent {

    /**
     * These defaults are always replaced, since the only constructor sets both fields.
     */
    public int flushCode = 0;
    public String flushReason = "Unknown";

    public FlushReasonFrame(int flushCode, @NonNull String flushReason) {
        this.flushCode = flushCode;
        this.flushReason = flushReason;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.flush.frame.code", this.flushCode);
        json.put("fl.flush.frame.reason", this.flushReason);
        return json;
    }

}
