package callbacks

import app.ads.NativeAdWrapper
import com.google.android.ump.FormError
import rewards.Reward

interface OnRewardListener {
    fun onRewarded(reward: Reward)
}

interface OnAdLoadedListener {
    /**
     * Called after the wrapper's nativeAd is set, so the ad can be read here.
     */
    fun onAdLoaded(ad: NativeAdWrapper)
}

/** Outcome of the consent step: continue (onSuccess) or the form error. */
interface ConsentResultListener {
    fun onSuccess()
    fun onError(error: FormError)
}
