/*
 * Gives screens single calls for showing splash, camera and banner ads. Each call first creates
 * the shared AdManager or AdConfigManager singleton if it is still null, using the passed activity
 * as its context, and then hands off to that manager's controllers. String placement keys such as
 * "full_splash" and "full_camera" pick which config entries and loaded ads are used. Completion
 * runnables are wrapped in DelayedRunnable, so the caller's code runs 100 ms after the ad flow
 * calls back.
 */
package ads

import adconfig.AdConfigManager
import adcore.AdManager
import android.app.ProgressDialog
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.applovin.exoplayer2.b.DismissDialogRunnable
import com.applovin.exoplayer2.ui.ForwardingRunnable

/**
 * Giao diện sử dụng
 */
object AdsUtils {
    /**
     * Kiểm tra ads splash có khả dụng hay ko.
     */
    fun hasSplashAd(context:FragmentActivity): Boolean {
        if (AdConfigManager.instance == null) {
            AdConfigManager.instance = AdConfigManager(context)
        }
        // Returns true only if the config has a "full_splash" list with at least one enabled
        // entry; a null config, a null placement map, a missing key or an empty list all give
        // false.
        return AdConfigManager.instance!!.getConfig()?.placements?.get("full_splash")?.any { it.enabled } ?: false
    }

    fun showBanner(activity:FragmentActivity,view:FrameLayout){
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val bannerController = AdManager.instance!!.bannerController.value
        bannerController.loadAndShowBanner(activity, "cls_banner_home", view,null)
    }

    fun showBottomBanner(activity:FragmentActivity,view:ViewGroup){
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val bannerController = AdManager.instance!!.bannerController.value
        bannerController.loadAndShowBottomBanner(activity, "cls_banner_home", view,"bottom",null)
    }

    fun showCameraAd(activity: FragmentActivity,runnable: Runnable){
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val management = AdManager.instance!!
        val callback = DelayedRunnable(runnable)
        if (AdConfigManager.instance == null) {
            AdConfigManager.instance = AdConfigManager(activity)
        }
        val configManager = AdConfigManager.instance!!
        // Only the first "full_camera" entry's directShow picks the path, and a missing config or
        // an empty list falls through to show.
        val isCameraSplash = configManager.getConfig()?.placements?.get("full_camera")?.firstOrNull()?.directShow ?: false
        if(isCameraSplash){
            management.interstitialAds.showAd(activity,callback,"full_camera")
        }else{
            management.interstitialAds.show(activity,callback,"full_camera")
        }
    }

    fun showSplashAd(activity:FragmentActivity,runnable: Runnable){
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val management = AdManager.instance!!
        val callback by lazy { DelayedRunnable(runnable) }
        // The splash counts as loaded if the interstitial pool already holds a "full_splash" key,
        // or if the splash holder maps that key to a non-null value.
        val isLoaded = if (management.interstitialAds.adsPool.containsKey("full_splash")) {
            true
        } else {
            val splashAds = management.splashHolder.value.ads
            splashAds.containsKey("full_splash") && splashAds["full_splash"] != null
        }
        if(!isLoaded){
            val splashLoader = management.splashLoader.value
            val configManager = splashLoader.configManager
            // Each early return below runs callback so the caller still continues when there is no
            // config, the config is inactive, or the "full_splash" placement is missing or empty.
            val config = configManager.getConfig() ?: return callback.run()
            if (!configManager.isActive()) return callback.run()
            val adsByPosition = config.placements
            val fullSplash = (if (adsByPosition != null && adsByPosition.containsKey("full_splash")) adsByPosition["full_splash"]!! else null)
                ?: return callback.run()
            if (fullSplash.isEmpty()) return callback.run()
            // The dialog is skipped for a finishing activity, and then null is passed on to
            // DismissDialogRunnable.
            val progress = if (!activity.isFinishing) {
                ProgressDialog(activity).apply {
                    setMessage("Loading, maybe ad will be showed")
                    setCancelable(false)    // Prevent dismissing by tapping outside
                    show()
                }
            } else {
                null
            }
            // The placement list is copied into a new mutable list before it is handed to the
            // loader.
            splashLoader.load(activity,fullSplash.toMutableList(),callback,DismissDialogRunnable(2,progress,activity))
        }else{
            management.interstitialAds.showAd(activity,ForwardingRunnable(callback,2),"full_splash")
        }

    }
}
