package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * REPORTING body made from a session timer result. type is the report kind (2 = session report),
 * appState the app state (1 foreground, 2 background); timeout is the session timeout in ms.
 */
public final class ReportingInfo extends JsonEvent {
    public final int type;
    public final int appState;
    public final long sessionId;
    public final long timeout;
    public final boolean sticky;

    public ReportingInfo(final LookupResult result) {
        this.type = result.mode;
        this.appState = result.appState;
        // The timer's current time is what goes out as the session id.
        this.sessionId = result.now;
        // The timeout comes from the result's interval, in ms.
        this.timeout = result.interval;
        this.sticky = result.force;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();
        json.put("fl.reporting.type", type);
        json.put("fl.reporting.app.state", appState);
        json.put("fl.reporting.session.id", sessionId);
        json.put("fl.reporting.timeout", timeout);
        json.put("fl.reporting.sticky", sticky);
        return json;
    }
}
