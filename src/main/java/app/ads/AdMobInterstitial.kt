/*
 * Wraps one Mobile Ads interstitial. load requests an ad, keeps it in interstitialAd and reports
 * the outcome to the stored load callback. show displays the kept ad and forwards its full-screen
 * events to the show callback as ADMOB events. A successful load must come before show displays
 * anything; otherwise show reports an immediate dismissal. Once the ad has shown, the reference is
 * cleared, so a later show reports dismissal until load succeeds again.
 */
package app.ads

import adapi.Ad
import adapi.InterstitialCallback
import ads.AdConfig
import admanager.AdProvider
import android.app.Activity
import android.util.Log
import app.ads.callbacks.InterstitialShowCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import revenue.AdRevenueTracker

class AdMobInterstitial(val adUnitId: String?) : Ad {
    /**
     * Holds the last loaded ad. It is null before the first successful load, after a failed load,
     * and once the ad has shown.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Replaced on every load call, and read by the SDK callbacks when they fire, so the latest
     * caller hears the outcome of any pending load.
     */
    private var loadCallback: InterstitialCallback? = null
    private var showCallback: InterstitialShowCallback? = null
    /**
     * AdConfig.config must be set before this runs, or the !! throws. With a null adUnitId
     * nothing is requested and the callback is never called.
     */
    override fun load(activity: Activity, callback: InterstitialCallback): Ad {
        if (AdConfig.config!!.loggingEnabled) Log.d("AdmobInterstitial", "Load ads $this $adUnitId")
        loadCallback = callback
        adUnitId?.let { unitId ->
            InterstitialAd.load(activity, unitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (AdConfig.config!!.loggingEnabled) Log.d(
                            "AdmobInterstitial",
                            "onAdsFailed $this - $adUnitId"
                        )
                        interstitialAd = null
                        loadCallback?.onAdFailed()
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        if (AdConfig.config!!.loggingEnabled) Log.d("AdmobInterstitial", "onAdsLoaded $this $adUnitId")
                        // Revenue tracking is attached before the load callback runs, so every
                        // paid event from this ad goes to AdRevenueTracker.
                        interstitialAd = ad.also {
                            it.onPaidEventListener = OnPaidEventListener { adValue ->
                                AdRevenueTracker(activity).track(adValue)
                            }
                        }
                        // The wrapper itself, not the SDK ad, is handed to the caller, so that the
                        // caller shows it through this class.
                        loadCallback?.onAdLoaded(this@AdMobInterstitial)
                    }
                })
        }
        return this
    }

    override fun show(activity: Activity, callback: InterstitialShowCallback) {
        if (adUnitId != null && interstitialAd != null) {
            interstitialAd?.show(activity)
            showCallback = callback.also {
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        if (AdConfig.config!!.loggingEnabled) Log.d(
                            "AdmobInterstitial",
                            "onAdDismissedFullScreenContent $this $adUnitId"
                        )
                        super.onAdDismissedFullScreenContent()
                        showCallback?.onAdDismissed(AdProvider.ADMOB)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (AdConfig.config!!.loggingEnabled) Log.d(
                            "AdmobInterstitial",
                            "onAdFailedToShowFullScreenContent $this $adUnitId"
                        )
                        showCallback?.onAdFailedToShow(adError.message)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        if (AdConfig.config!!.loggingEnabled) Log.d(
                            "AdmobInterstitial",
                            "onAdShowedFullScreenContent $this $adUnitId"
                        )
                        showCallback?.onAdShowed(AdProvider.ADMOB)
                        // Clearing on showed rather than on dismissed means show cannot display
                        // this ad again, even while it is still on screen.
                        interstitialAd = null
                    }
                }
            }
        } else {
            // With no unit id or no loaded ad, the caller gets an immediate dismissal, so a flow
            // waiting on dismissal carries on without an ad.
            callback.onAdDismissed(AdProvider.ADMOB)
        }
    }
}
