/*
 * Declares the callback contracts of the ad layer. An interstitial or native loader returns itself
 * from its load call, and later reports success or failure through its callback. A banner factory
 * builds the view directly. RewardListener receives each earned reward.
 */
package adapi

import android.app.Activity
import android.content.Context
import android.view.View
import admanager.AdController
import rewards.Reward

// Contracts of the AdMob (app/ads) network layer.

interface Ad : app.ads.callbacks.FullScreenAd {
    fun load(activity: Activity, callback: InterstitialCallback): Ad
}

interface InterstitialCallback {
    fun onAdFailed()
    fun onAdLoaded(ad: Ad)
}

interface BannerViewFactory {
    /**
     * A null View means no banner was built; BannerController then moves on to the next unit.
     */
    fun createView(activity: Activity, callback: BannerCallback?, collapsible: String?): View?
}

interface BannerCallback {
    fun onAdFailed()
    fun onAdLoaded(factory: BannerViewFactory)
}

interface NativeAdLoader {
    fun loadAd(context: Context, callback: AdController.NativeLoadCallback): NativeAdLoader
    fun bindView(view: com.veltelix.ads.NativeAdView)
}

interface NativeAdCallback {
    fun onAdFailed()
}

fun interface RewardListener {
    fun onRewardEarned(reward: Reward)
}
