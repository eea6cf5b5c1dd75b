/*
 * Forwards the three full-screen events of a rewarded ad to an optional callback. On a show
 * failure it passes only the error message, and it does nothing when the callback is null.
 */
package app.ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import app.ads.callbacks.RewardedShowCallback

class RewardedFullScreenCallback(private val callback: RewardedShowCallback?) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        callback?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        callback?.onAdFailedToShow(error.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        callback?.onAdShowed()
    }
}
