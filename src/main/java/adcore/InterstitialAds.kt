package adcore

import adconfig.AdItem
import admanager.AdProvider
import android.app.Activity
import app.ads.AdMobInterstitial
import app.ads.callbacks.FullScreenAd
import app.ads.callbacks.InterstitialShowCallback
import app.ads2.InterstitialAdLoader

/** The interstitial pool: at most one loaded ad per placement. Every show ends by running its callback. */
class InterstitialAds(private val manager: AdManager) {
    /**
     * Keyed by placement; a new load for the same placement replaces the held ad.
     */
    val adsPool = HashMap<String, FullScreenAd>()

    /** Shows the placement's pooled ad now; without one (or with ads off) the callback runs at once. */
    fun showAd(activity: Activity, callback: Runnable, placement: String) {
        // Removed before showing, so an ad shows at most once and the pool refills only through
        // load.
        val ad = adsPool.remove(placement)
        // The ad is removed even when ads are off, so a held ad is dropped.
        if (ad == null || manager.config.adsDisabled) return callback.run()
        ad.show(activity, object : InterstitialShowCallback {
            // Marks a full-screen ad as showing, so the app-open ad waits.
            override fun onAdShowed(provider: AdProvider) = manager.setFullScreenShowing(true)

            override fun onAdDismissed(provider: AdProvider) = done()

            override fun onAdFailedToShow(message: String) = done()

            // Dismissal and failure to show both clear the flag and run the callback.
            private fun done() {
                manager.setFullScreenShowing(false)
                callback.run()
            }
        })
    }

    /** Shows the pooled ad, or loads one first; the callback runs after the ad, or at once without one. */
    fun show(activity: Activity, callback: Runnable, placement: String) {
        if (manager.config.adsDisabled) return callback.run()
        if (adsPool.containsKey(placement)) return showAd(activity, callback, placement)
        // Whether or not a unit loaded, showAd runs next; with nothing pooled it just runs the
        // callback.
        load(activity, placement, manager.items(placement)) { showAd(activity, callback, placement) }
    }

    /** Tries the units in order until one loads into the pool; [done] runs after the last try. */
    fun load(activity: Activity, placement: String, items: List<AdItem>, done: Runnable) {
        // With no units left (none given, or all failed), done still runs and nothing is pooled.
        val item = items.firstOrNull() ?: return done.run()
        val next = Runnable { load(activity, placement, items.drop(1), done) }
        if (item.network == AdManager.ADMOB) {
            AdMobInterstitial(item.unitId).load(activity, object : adapi.InterstitialCallback {
                override fun onAdFailed() = next.run()

                override fun onAdLoaded(ad: adapi.Ad) = pooled(placement, ad, done)
            })
        } else {
            InterstitialAdLoader.create(item.unitId).load(activity, object : app.ads.callbacks.InterstitialCallback {
                override fun onAdFailedToLoad() = next.run()

                override fun onAdLoaded(ad: app.ads.callbacks.Ad) = pooled(placement, ad, done)
            })
        }
    }

    private fun pooled(placement: String, ad: FullScreenAd, done: Runnable) {
        adsPool[placement] = ad
        done.run()
    }
}
