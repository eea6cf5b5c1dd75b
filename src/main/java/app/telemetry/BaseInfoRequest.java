package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class BaseInfoRequest extends JsonEvent
{

    /**
     * Extends the base info with the background flag and the SDK version code.
     *
     * @return the base info JSON object with the added keys
     */
    @Override
    public final JSONObject toJson() throws JSONException
    {
        JSONObject baseData = super.toJson();
        // Both values are fixed. The version code is put as a string, not a number.
        baseData.put("fl.background.enabled", true);
        baseData.put("fl.sdk.version.code", "14030000");
        return baseData;
    }
}
