/*
 * Receives a rewarded ad load result and writes it into the AdMobRewarded wrapper. On failure it
 * clears the wrapper's ad and passes the error message on. On success it stores the ad, attaches
 * revenue tracking and reports the wrapper as loaded.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import revenue.AdRevenueTracker

class RewardedAdListener(
    private val wrapper: AdMobRewarded,
    private val activity: Activity
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        wrapper.rewardedAd = null
        wrapper.loadCallback?.onAdFailed(loadAdError.message)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        wrapper.rewardedAd = ad
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            AdRevenueTracker(activity).track(adValue)
        }
        wrapper.loadCallback?.onAdLoaded(wrapper)
    }
}
