// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (renamed configvalues).
package configvalues;

import android.util.Log;

import org.json.JSONException;

import java.util.regex.Pattern;

import config.ConfigSnapshot;
import remoteconfig.ConfigCache;

public class ParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public ParameterHandler(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public void notifyListeners(ConfigSnapshot configs, String key) {
        // Personalization listeners: the stand-in has none.
    }

    public static String getStringFrom(ConfigCache cache, String key) {
        ConfigSnapshot snapshot = cache.getBlocking();
        if (snapshot == null) return null;
        try {
            return snapshot.configs.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static ConfigSnapshot getConfigsFrom(ConfigCache cache) {
        return cache.getBlocking();
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
