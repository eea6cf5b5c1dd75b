/*
 * Turns player events into analytics events keyed by video URL, sending a null URL as an empty
 * string and an error as its toString text.
 */
package tracking

import analytics.AnalyticsManager

/** Reports what the trending player does (PlayerHelper calls it). */
class TrackerHelper(private val analyticsManager: AnalyticsManager) {
    fun trackVideoPlay(videoUrl: String?) =
        analyticsManager.logEvent("trending_video_play", mapOf("video_url" to videoUrl.orEmpty()))

    fun trackVideoError(videoUrl: String?, error: Exception) =
        analyticsManager.logEvent("trending_video_error", mapOf("video_url" to videoUrl.orEmpty(), "error" to error.toString()))
}
