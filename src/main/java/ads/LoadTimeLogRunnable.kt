/*
 * Logs the time from startTime to run as "time_loading_ads", then shows the "full_splash"
 * interstitial with callback wrapped in a TaskRunnable.
 */
package ads

import adcore.AdManager
import android.app.Activity
import androidx.activity.Boxing
import kotlin.jvm.internal.AnalyticsBridge
import tasks.TaskRunnable

/**
 * Log thời gian load splash ad
 */
class LoadTimeLogRunnable(val startTime: Long, val activity:Activity, val manager: AdManager, val callback:Runnable):Runnable {
    override fun run() {
        val endTime = System.currentTimeMillis()
        val loadTimeMillis = endTime - startTime
        // Integer division drops the remainder, so 1999 ms is logged as "1".
        val loadTimeSeconds = loadTimeMillis / 1000
        val loadTimeStr = Boxing.boxLong(loadTimeSeconds)

        AnalyticsBridge.logEvent(activity, "time_loading_ads", hashMapOf(
            "duration" to loadTimeStr.toString()
        ))

        val postDelayed = TaskRunnable(callback, 1)
        manager.interstitialAds.showAd(activity,postDelayed, "full_splash")
    }
}
