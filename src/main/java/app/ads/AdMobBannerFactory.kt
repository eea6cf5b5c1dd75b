/*
 * Builds a Mobile Ads banner view for an activity and starts its load. With a null ad unit id, no
 * request is made and null is returned. Otherwise the view is sized, given a BannerAdListener that
 * reports to the caller's callback, and loaded, with the request optionally marked collapsible.
 */
package app.ads

import adapi.BannerCallback
import adapi.BannerViewFactory
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdMobBannerFactory(
        val adSize: AdSize?,
        val adUnitId: String?
) : BannerViewFactory {

    override fun createView(activity: Activity, callback: BannerCallback?, collapsible: String?): View? {
        var adView: AdView? = null
        if (adUnitId != null) {
            adView = AdView(activity)
            // Without a fixed size, the width in dp is the pixel width divided by density. For
            // example, 1080 px at density 3.0 gives 360. The anchored adaptive size for that width
            // is used, or the standard banner if none comes back.
            val adSize = adSize ?: run {
                val displayMetrics = activity.resources.displayMetrics
                val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth) ?: AdSize.BANNER
            }
            adView.adSize = adSize
            adView.adUnitId= adUnitId
            adView.adListener = BannerAdListener(callback, adView, this, activity)
            var extras: Bundle? = null
            if (collapsible != null) {
                extras = Bundle()
                extras.putString("collapsible", collapsible)
            }
            val adRequest = AdRequest.Builder()
            // The extras bundle is attached only when a collapsible value was given, so a null
            // value sends a plain request.
            extras?.let { adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, it) }
            adView.loadAd(adRequest.build())
        }
        return adView
    }
}
