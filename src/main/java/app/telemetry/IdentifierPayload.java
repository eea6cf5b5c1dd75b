/*
 * Carries a map of identifiers by type and a flag.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;

public final class IdentifierPayload {

    public final Map<IdentifierType, String> identifiers;
    public boolean enabled;

    /**
     * Starts with an empty map and the flag false.
     */
    public IdentifierPayload() {
        identifiers = new HashMap();
    }

    public IdentifierPayload(Map<IdentifierType, String> map, boolean enabled) {
        identifiers = map;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // Map text and flag are joined with no separator, for example "{DeviceId=x}true".
        return "" + identifiers + enabled;
    }
}
