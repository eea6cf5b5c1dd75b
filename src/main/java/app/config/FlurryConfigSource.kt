/*
 * Reads one remote setting from the Flurry config client and builds a snapshot of its sources on
 * first use. The client is a process-wide singleton created lazily under a class lock. The first
 * read may block for up to three seconds while the config loads. Values of type 2 are JSON objects
 * keyed by locale; they are resolved by full locale, then by language, then by a default entry.
 */
package app.config

import android.util.Log
import configsdk.ConfigClient
import java.util.Locale
import logging.SdkLog
import org.json.JSONObject
import sdkcore.ConfigCore
import app.telemetry.ProcessMode as ConfigScope
import sdkcore.ConfigSnapshot
import app.telemetry.ParamValue as ConfigValue
import app.telemetry.EventLogger as SdkState

class FlurryConfigSource : ConfigSource {
    val flurryConfig: Lazy<ConfigClient> = lazy {
        synchronized(ConfigClient::class.java) {
            if (ConfigClient.instance == null) {
                // This only logs when the SDK has not started; the client is still created.
                if (!SdkState.started.get()) {
                    SdkLog.log(Log.ERROR, "Flurry SDK must be initialized before starting config")
                }
                ConfigClient.instance = ConfigClient()
            }
            ConfigClient.instance
        }
    }

    // Always reads the "recommendations" entry, localized when it holds a JSON object
    override fun getString(key: String): String? {
        val configCore = flurryConfig.value.core
        // The snapshot is built once and reused, so later reads skip the wait.
        if (configCore.snapshot == null) {
            val lock = ConfigCore.LOCK
            synchronized(lock) {
                if (!configCore.loaded) {
                    // This is a single timed wait, not a loop: after three seconds or any wake-up,
                    // the snapshot is built even if loading has not finished.
                    try {
                        (lock as java.lang.Object).wait(3000L)
                    } catch (e: InterruptedException) {
                        SdkLog.logException(e, Log.ERROR, "Interrupted Exception!")
                    }
                }
            }
            configCore.snapshot = ConfigSnapshot(configCore.primarySource, configCore.fallbackSource)
        }
        val snapshot = configCore.snapshot!!
        val scope = ConfigScope.app
        val store = snapshot.store
        var result: String? = null
        var configValue: ConfigValue? = null
        // With no scope, the first map in valuesByType that holds the entry wins, in that map's
        // iteration order.
        if (scope == null) {
            for (values in store.valuesByType.values) {
                configValue = (values as Map<*, *>)["recommendations"] as ConfigValue?
                if (configValue != null) {
                    break
                }
            }
        } else {
            val values = store.valuesByType[scope] as Map<*, *>?
            if (values != null) {
                configValue = values["recommendations"] as ConfigValue?
            }
        }
        if (configValue != null) {
            val raw = configValue.value
            if (raw != null) {
                if (configValue.type == 2) {
                    if (ConfigValue.localeName == null) {
                        ConfigValue.localeName = Locale.getDefault().toString()
                        ConfigValue.languageName = Locale.getDefault().language
                    }
                    val json = raw as JSONObject
                    // For a default locale of en_US, the keys tried are en_US, then en, then
                    // default.
                    val localized: String? = json.optString(ConfigValue.localeName, null)
                    result = localized ?: json.optString(ConfigValue.languageName, null)
                    if (result == null) {
                        // optString without a fallback gives an empty string when default is also
                        // absent, so a type 2 value never yields null here.
                        result = json.optString("default")
                    }
                } else {
                    result = raw as String
                }
            }
        }
        return result
    }
}
