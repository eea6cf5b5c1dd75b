package app.ads.base

import app.ads.callbacks.RewardedShowCallback
import callbacks.OnRewardListener

/** Show events of a rewarded ad, the reward (onRewarded) and the no-ad answer. */
interface RewardedShowListener : RewardedShowCallback, OnRewardListener {
    /**
     * The no-ad answer. Its message is the only detail given.
     */
    fun onAdNotAvailable(message: String)
}
