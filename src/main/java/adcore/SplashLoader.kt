package adcore

import adconfig.AdConfigManager
import adconfig.AdItem
import ads.LoadTimeLogRunnable
import androidx.fragment.app.FragmentActivity

/** Loads the splash interstitial into the pool, then shows it (LoadTimeLogRunnable) or goes on. */
class SplashLoader(private val manager: AdManager) {
    val configManager: AdConfigManager get() = AdConfigManager.getInstance(manager.context)

    /** [onLoadEnded] (the loading dialog's close) runs first, then the ad or, without one, [callback]. */
    fun load(activity: FragmentActivity, items: MutableList<AdItem>, callback: Runnable, onLoadEnded: Runnable) {
        // Start of the load, handed to LoadTimeLogRunnable.
        val start = System.currentTimeMillis()
        // Disabled units are filtered here because items come from the caller, not from
        // manager.items.
        manager.interstitialAds.load(activity, PLACEMENT, items.filter { it.enabled }) {
            // Runs before either branch, whether or not an ad loaded.
            onLoadEnded.run()
            if (manager.interstitialAds.adsPool.containsKey(PLACEMENT)) {
                LoadTimeLogRunnable(start, activity, manager, callback).run()
            } else {
                callback.run()
            }
        }
    }

    companion object {
        const val PLACEMENT = "full_splash"
    }
}
