package app.ads.base

import app.ads.callbacks.NativeAdCallback
import app.ads.callbacks.RewardedCallback
import app.ads.callbacks.RewardedShowCallback
import callbacks.OnRewardListener

/** The ad settings holder as the Ad Manager layer reads it (one state with ads.AdConfig.config). */
object AdConfig {
    val getConfig get() = ads.AdConfig.config
}

typealias AdProvider = admanager.AdProvider

typealias NativeLoadCallback = NativeAdCallback

typealias RewardedLoadListener = RewardedCallback

/** Show events of a rewarded ad, the reward (onRewarded) and the no-ad answer. */
interface RewardedShowListener : RewardedShowCallback, OnRewardListener {
    fun onAdNotAvailable(message: String)
}
