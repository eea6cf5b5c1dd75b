package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * REPORTING body made from a session timer result. flagsA is the report kind (2 = session report),
 * flagsB the app state (1 foreground, 2 background); timeout is the session timeout in ms.
 */
public final class ReportingInfo extends JsonEvent {
    public final int flagsA;
    public final int flagsB;
    public final long sessionId;
    public final long timeout;
    public final boolean sticky;

    public ReportingInfo(final LookupResult result) {
        this.flagsA = result.mode;
        this.flagsB = result.flags;
        this.sessionId = result.now;
        this.timeout = result.interval;
        this.sticky = result.force;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.reporting.type", flagsA);
        json.put("fl.reporting.app.state", flagsB);
        json.put("fl.reporting.session.id", sessionId);
        json.put("fl.reporting.timeout", timeout);
        json.put("fl.reporting.sticky", sticky);
        return json;
    }
}
