package app.ads.base

import app.ads.callbacks.NativeAdCallback
import app.ads.callbacks.RewardedCallback
import app.ads.callbacks.RewardedShowCallback
import callbacks.OnRewardListener

typealias AdProvider = admanager.AdProvider

typealias NativeLoadCallback = NativeAdCallback

typealias RewardedLoadListener = RewardedCallback

/** Show events of a rewarded ad, the reward (onRewarded) and the no-ad answer. */
interface RewardedShowListener : RewardedShowCallback, OnRewardListener {
    fun onAdNotAvailable(message: String)
}
