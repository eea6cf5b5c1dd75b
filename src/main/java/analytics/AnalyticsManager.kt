package analytics

import android.content.Context

/** Koin single that logs app events with the application context. */
class AnalyticsManager(private val context: Context) {
    /**
     * The same rules as Analytics.logEvent: an empty name is skipped.
     */
    fun logEvent(name: String, params: Map<String, String>? = null) =
        Analytics.logEvent(context, name, params)
}
