// Stand-in for Firebase Remote Config's ConfigContainer (renamed config.ConfigSnapshot).
package config;

import org.json.JSONObject;

import java.util.Map;

public class ConfigSnapshot {
    public final JSONObject configs;

    /**
     * Holds only the configs JSON; Remote Config's container also keeps fetch time and
     * experiments.
     */
    public ConfigSnapshot(Map<String, ?> values) {
        configs = new JSONObject(values);
    }
}
