/*
 * Loads and shows one rewarded ad. load stores the listener and hands this instance to
 * RewardedLoadCallback, which fills rewardedAd when the SDK answers. show uses the stored ad once
 * and then drops it.
 */
package app.ads2

import android.app.Activity

import app.ads.base.RewardedShowListener
import app.ads.callbacks.RewardedCallback
import app.ads.callbacks.RewardedLoader

import com.applovin.exoplayer2.a.RewardEarnedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdLoader(private val adUnitId: String?) : RewardedLoader {
    var rewardedAd: RewardedAd? = null
    var callback: RewardedCallback? = null

    override fun show(
        activity: Activity, showCallback: RewardedShowListener, rewardListener: RewardedShowListener
    ) {
        // If either value is missing, nothing can be shown, and this is reported as unavailable
        // rather than as a show failure.
        if ((adUnitId == null) || (rewardedAd == null)) {
            showCallback.onAdNotAvailable("No reward ads in app pools")
            return
        }
        // The content callback is attached before show so that show-time events reach
        // showCallback.
        rewardedAd?.fullScreenContentCallback = RewardedFullScreenCallback(showCallback)
        rewardedAd?.show(activity, RewardEarnedListener(rewardListener, 2))
        // An ad shows once; the next show needs a new load.
        rewardedAd = null
    }

    override fun load(activity: Activity, listener: RewardedCallback?): RewardedLoader {
        this.callback = listener
        adUnitId?.let {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(activity, it, adRequest, RewardedLoadCallback(this))
        }
        return this
    }

    /**
     * True from a successful load until the ad is shown or a later load fails.
     */
    override fun isLoaded() = rewardedAd != null
}
