/*
 * Declares the load and show contracts of the ad network layer. Interstitial, native and rewarded
 * loaders each have a load that returns their own interface type and reports through a callback
 * whose onAdLoaded hands back the loaded instance. That instance is then shown, bound to a view,
 * or checked for readiness. The banner loader has no load step and builds its View directly.
 */
package app.ads.callbacks

import admanager.AdProvider
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.base.RewardedShowListener
import com.veltelix.ads.NativeAdView

// Contracts of the Ad Manager (app/ads2) network layer.

/** A full-screen ad of either network layer. */
interface FullScreenAd {
    fun show(activity: Activity, callback: InterstitialShowCallback)
}

interface Ad : FullScreenAd {
    /**
     * The callback is nullable, so a load may be started without anyone receiving its result.
     */
    fun load(activity: Activity, callback: InterstitialCallback?): Ad
}

interface InterstitialCallback {
    fun onAdFailedToLoad()
    fun onAdLoaded(ad: Ad)
}

interface InterstitialShowCallback {
    fun onAdDismissed(provider: AdProvider)
    fun onAdFailedToShow(message: String)
    fun onAdShowed(provider: AdProvider)
}

interface BannerLoader {
    fun createView(activity: Activity, callback: BannerCallback?, placement: String?): View?
}

interface BannerCallback {
    fun onAdFailedToLoad()
    fun onAdLoaded(loader: BannerLoader)
}

interface NativeLoaderInstance {
    fun bindView(root: NativeAdView)
    fun load(context: Context, callback: NativeAdCallback?): NativeLoaderInstance
}

interface NativeAdCallback {
    fun onAdFailedToLoad()
    fun onAdLoaded(ad: NativeLoaderInstance)
}

interface RewardedLoader {
    /**
     * Both listener parameters have the same type, so one object can take the show events and the
     * reward.
     */
    fun show(activity: Activity, showCallback: RewardedShowListener, rewardListener: RewardedShowListener)
    fun load(activity: Activity, listener: RewardedCallback?): RewardedLoader
    fun isLoaded(): Boolean
}

interface RewardedCallback {
    fun onAdFailedToLoad(message: String)
    fun onAdLoaded(ad: RewardedLoader)
}

interface RewardedShowCallback {
    fun onAdDismissed()
    fun onAdFailedToShow(message: String)
    fun onAdShowed()
}
