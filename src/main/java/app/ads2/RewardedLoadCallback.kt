/*
 * Writes the load result into the owning RewardedAdLoader's public fields. On success it stores
 * the ad and reports the owner; on failure it clears any earlier ad and reports the error message.
 */
package app.ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(private val owner: RewardedAdLoader) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.apply {
            rewardedAd = null
            callback?.onAdFailedToLoad(error.message)
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        owner.apply {
            rewardedAd = ad
            callback?.onAdLoaded(owner)
        }
    }
}
