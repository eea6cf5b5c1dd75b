/*
 * Loads one interstitial ad through the ad manager SDK and shows it later. load remembers the
 * callback and stores the loaded ad in interstitialAd, which show reads, so a load must have
 * succeeded before show can display anything. When there is no unit id or no stored ad, show
 * reports a dismissal at once, so callers continue as if the ad had closed. The stored ad is
 * cleared once it has shown, so every display needs a fresh load.
 */
package app.ads2

import android.app.Activity

import ads.AdConfig
import admanager.AdProvider
import app.ads.callbacks.Ad
import app.ads.callbacks.InterstitialCallback
import app.ads.callbacks.InterstitialShowCallback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialAdLoader(private val adUnitId: String?) : Ad {
    companion object InterstitialAdFactory {
        /**
         * Requires AdConfig.config to be set, since a null config throws here.
         */
        fun create(unit: String): InterstitialAdLoader {
            // test mode uses the test ad unit instead of the given one
            if (AdConfig.config!!.isTestMode) {
                return InterstitialAdLoader("/6499/example/interstitial")
            }
            return InterstitialAdLoader(unit)
        }
    }

    /**
     * Set only by a successful load. It is cleared when a load fails and after the ad has shown.
     */
    private var interstitialAd: AdManagerInterstitialAd? = null
    private var callback: InterstitialCallback? = null

    override fun load(activity: Activity, callback: InterstitialCallback?): Ad {
        // Kept on the instance so that the SDK callback, which may fire later, reports to the
        // latest caller. A later load replaces it.
        this.callback = callback
        // With a null unit id no request is made and the callback is never invoked.
        adUnitId?.let {
            val adRequest = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(
                activity,
                it,
                adRequest,
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        interstitialAd = null
                        this@InterstitialAdLoader.callback?.onAdFailedToLoad()
                    }

                    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                        interstitialAd = ad
                        this@InterstitialAdLoader.callback?.onAdLoaded(this@InterstitialAdLoader)
                    }
                })
        }
        return this
    }

    override fun show(activity: Activity, callback: InterstitialShowCallback) {
        if (adUnitId == null) {
            callback.onAdDismissed(AdProvider.AD_MANAGER)
            return
        }
        if (interstitialAd == null) {
            callback.onAdDismissed(AdProvider.AD_MANAGER)
            return
        }
        interstitialAd?.show(activity)
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                callback.onAdDismissed(AdProvider.AD_MANAGER)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                callback.onAdFailedToShow(error.message)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                callback.onAdShowed(AdProvider.AD_MANAGER)
                // The ad is cleared here rather than on dismissal, so a second show call after
                // display reports an immediate dismissal.
                interstitialAd = null
            }
        }
        return
    }
}
