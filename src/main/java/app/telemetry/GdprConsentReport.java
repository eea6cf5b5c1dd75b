/*
 * Builds an event's JSON by taking the parent's JSON object and adding a GDPR-scope flag fixed at
 * false and an empty consent-strings object.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdprConsentReport extends JsonEvent {
   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject payload = super.toJson();
      payload.put("fl.consent.isGdprScope", false);
      payload.put("fl.consent.strings", new JSONObject());
      return payload;
   }
}
