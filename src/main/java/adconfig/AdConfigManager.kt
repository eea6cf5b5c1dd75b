package adconfig

import android.content.Context
import app.config.RemoteConfigManager
import org.json.JSONObject

/** One ad unit of a placement; network is "admob" (AdMob) or another name for Ad Manager. */
class AdItem(val network: String, val unitId: String, val enabled: Boolean, val directShow: Boolean)

/** The ad placements; active false turns every ad off. */
class AdsConfig(val active: Boolean, val placements: Map<String, List<AdItem>?>?)

/**
 * The ad config, parsed from the remote config value [KEY], a JSON object:
 * {"active": true, "placements": {"full_camera": [{"network": "admob", "unit_id": "…",
 * "enabled": true, "direct_show": false}], …}}. It is read again whenever that value changes.
 */
class AdConfigManager(context: Context) {
    /**
     * Application context, so the shared instance holds no activity.
     */
    private val context = context.applicationContext
    private var raw: String? = null
    private var config: AdsConfig? = null

    /**
     * Reads the value on every call and parses only when it differs from the last read; a failed
     * read counts as null.
     */
    fun getConfig(): AdsConfig? {
        val value = try {
            RemoteConfigManager().getString(KEY)
        } catch (e: Exception) {
            null
        }
        // raw starts null, so a null value leaves config null without parsing.
        if (value != raw) {
            raw = value
            config = parse(value)
        }
        return config
    }

    /** A config has been loaded. */
    fun isReady() = getConfig() != null

    /** A config is loaded, its ads are on and the user is not premium. */
    fun isActive() = getConfig()?.active == true && !isPremium(context)

    companion object {
        const val KEY = "ads_config"
        var instance: AdConfigManager? = null

        fun getInstance(context: Context) = instance ?: AdConfigManager(context).also { instance = it }

        // The same flag that Analytics.isPremium reads.
        fun isPremium(context: Context) = context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
            .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)

        private fun parse(value: String?): AdsConfig? {
            // A null or blank value gives no config, so isReady is false.
            if (value.isNullOrBlank()) return null
            return try {
                val json = JSONObject(value)
                val placements = HashMap<String, List<AdItem>?>()
                val map = json.optJSONObject("placements")
                // A placement whose value is not an array is left out; items() then finds no units
                // for it.
                map?.keys()?.forEach { key ->
                    val list = map.optJSONArray(key) ?: return@forEach
                    placements[key] = (0 until list.length()).map {
                        // getJSONObject throws on an entry that is not an object, which makes the
                        // whole config null.
                        val item = list.getJSONObject(it)
                        // Missing fields: network and unit_id default to empty, enabled to true,
                        // direct_show to false.
                        AdItem(item.optString("network"), item.optString("unit_id"),
                            item.optBoolean("enabled", true), item.optBoolean("direct_show", false))
                    }
                }
                // active defaults to true when absent.
                AdsConfig(json.optBoolean("active", true), placements)
            } catch (e: Exception) {
                null
            }
        }
    }
}
