/*
 * Loads and shows a single AdMob rewarded ad for one unit. load stores a LoadCallback that
 * forwards to the given RewardedCallback, and a null unit id starts no request. show attaches a
 * full-screen callback built from showCallback and passes each earned reward to rewardListener. It
 * then drops the ad, so isLoaded turns false.
 */
package app.ads

import adapi.RewardListener
import android.app.Activity
import app.ads.base.RewardedShowListener
import app.ads.callbacks.RewardedCallback
import app.ads.callbacks.RewardedLoader
import app.ads2.RewardedFullScreenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

/** The AdMob twin of app.ads2.RewardedAdLoader; RewardedAdListener fills rewardedAd and reports the load. */
class AdMobRewarded(private val adUnitId: String?) : RewardedLoader {
    interface LoadCallback {
        fun onAdFailed(message: String)
        fun onAdLoaded(ad: AdMobRewarded)
    }

    var rewardedAd: RewardedAd? = null
    var loadCallback: LoadCallback? = null

    override fun load(activity: Activity, listener: RewardedCallback?): RewardedLoader {
        loadCallback = object : LoadCallback {
            override fun onAdFailed(message: String) {
                listener?.onAdFailedToLoad(message)
            }

            override fun onAdLoaded(ad: AdMobRewarded) {
                listener?.onAdLoaded(ad)
            }
        }
        adUnitId?.let { RewardedAd.load(activity, it, AdRequest.Builder().build(), RewardedAdListener(this, activity)) }
        return this
    }

    override fun show(activity: Activity, showCallback: RewardedShowListener, rewardListener: RewardedShowListener) {
        // Without a loaded ad, only showCallback hears about it, through onAdNotAvailable; nothing
        // is shown.
        val ad = rewardedAd ?: return showCallback.onAdNotAvailable("No reward ads in app pools")
        ad.fullScreenContentCallback = RewardedFullScreenCallback(showCallback)
        ad.show(activity, ForwardingCallback(RewardListener { rewardListener.onRewarded(it) }))
        // Cleared right after show, so a second show reports that no ad is available.
        rewardedAd = null
    }

    override fun isLoaded() = rewardedAd != null
}
