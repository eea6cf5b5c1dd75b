/*
 * Builds a banner view that starts loading as soon as it is created and reports the outcome
 * through an optional callback. When no ad unit id was given, it returns null and creates no view.
 */
package app.ads2

import android.app.Activity
import android.view.View

import app.ads.callbacks.BannerCallback
import app.ads.callbacks.BannerLoader

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerViewFactory(private val adUnitId: String?) : BannerLoader {
    override fun createView(
        activity: Activity, callback: BannerCallback?, placement: String?
    ): View? {
        return if (adUnitId == null) null else AdManagerAdView(activity).apply {
            // The adaptive size is requested for the full screen width in dp. For example, 1080 px
            // at density 2.75 gives 392.7, which is truncated to 392.
            var adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (activity.resources.displayMetrics.run { this.widthPixels / this.density }).toInt()
            )
            if (adSize == null) adSize = AdSize.BANNER
            setAdSizes(adSize)
            adUnitId = this@BannerViewFactory.adUnitId
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    callback?.onAdFailedToLoad()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The factory is passed on rather than the view, since the caller already
                    // receives the view as the return value.
                    callback?.onAdLoaded(this@BannerViewFactory)
                }
            }
            loadAd(AdRequest.Builder().build())
        }
    }
}
