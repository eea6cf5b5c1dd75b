/*
 * Keeps at most one rewarded ad for placement "reward". preload starts a load only when no ad is
 * held, none is loading and ads are on. load tries the enabled units in config order, each through
 * AdMob or Ad Manager, and moves on when a unit fails. show takes the held ad out before showing
 * it, so each ad shows once. Dismissal starts the next preload.
 */
package adcore

import adconfig.AdItem
import android.app.Activity
import app.ads.AdMobRewarded
import app.ads.base.RewardedShowListener
import app.ads.callbacks.RewardedCallback
import app.ads.callbacks.RewardedLoader
import app.ads2.RewardedAdLoader
import rewards.Reward

/** The rewarded ad of placement "reward": preloaded, shown once, then loaded again. */
class RewardAds(private val manager: AdManager) {
    interface RewardListener {
        fun onRewarded(reward: Reward)
        fun onFailed(message: String)
    }

    private var ad: RewardedLoader? = null
    private var loading = false

    val isLoaded get() = ad?.isLoaded() == true && !manager.config.adsDisabled

    fun preload(activity: Activity) {
        if (ad == null && !loading && !manager.config.adsDisabled) load(activity, manager.items(PLACEMENT))
    }

    private fun load(activity: Activity, items: List<AdItem>) {
        val item = items.firstOrNull()
        // loading stays true across failed units and turns false when the list runs out or a unit
        // loads. With two units and the first failing: load(2) sets true, load(1) sets true, and
        // onAdLoaded sets false.
        loading = item != null
        if (item == null) return
        val loader = if (item.network == AdManager.ADMOB) AdMobRewarded(item.unitId) else RewardedAdLoader(item.unitId)
        loader.load(activity, object : RewardedCallback {
            override fun onAdFailedToLoad(message: String) = load(activity, items.drop(1))

            override fun onAdLoaded(ad: RewardedLoader) {
                this@RewardAds.ad = ad
                loading = false
            }
        })
    }

    /** Shows the loaded ad; the reward reaches [listener]. Without one, onFailed. */
    fun show(activity: Activity, listener: RewardListener) {
        val loaded = ad
        // A held ad that its loader no longer reports as loaded, or ads now turned off, also ends
        // in onFailed.
        if (loaded == null || !isLoaded) return listener.onFailed("Reward not loaded")
        // Dropped before showing, so a second show during this one fails instead of reusing the
        // ad.
        ad = null
        val callback = object : RewardedShowListener {
            override fun onAdNotAvailable(message: String) = listener.onFailed(message)

            override fun onRewarded(reward: Reward) = listener.onRewarded(reward)

            override fun onAdShowed() = manager.setFullScreenShowing(true)

            override fun onAdDismissed() {
                manager.setFullScreenShowing(false)
                preload(activity)
            }

            override fun onAdFailedToShow(message: String) {
                manager.setFullScreenShowing(false)
                listener.onFailed(message)
            }
        }
        // One listener object serves as both the show callback and the reward listener.
        loaded.show(activity, callback, callback)
    }

    companion object {
        const val PLACEMENT = "reward"
    }
}
