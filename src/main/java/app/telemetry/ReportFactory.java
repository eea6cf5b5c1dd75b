package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the SESSION_ID frame of a session. */
public final class ReportFactory {
    /**
     * The end time and duration are left out while endElapsed is Long.MIN_VALUE (session running).
     */
    public static AnalyticsEvent create(final long sessionId, final long startElapsed, final long endElapsed, final int origin) {
        // The body reads the captured values each time toJson runs.
        return new EventWrapper(new JsonEvent() {
            @Override
            public final JSONObject toJson() throws JSONException {
                final JSONObject json = super.toJson();
                json.put("fl.session.id", sessionId);
                json.put("fl.session.elapsed.start.time", startElapsed);
                // Start 1000 and end 4000 give a duration of 3000; with end Long.MIN_VALUE both
                // keys are absent.
                if (endElapsed != Long.MIN_VALUE) {
                    json.put("fl.session.elapsed.end.time", endElapsed);
                    json.put("fl.session.duration", endElapsed - startElapsed);
                }
                json.put("fl.session.origin", origin);
                return json;
            }
        }, 3);
    }
}
