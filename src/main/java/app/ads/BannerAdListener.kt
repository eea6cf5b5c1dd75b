/*
 * Relays a banner AdView's load outcome to an optional BannerCallback. On success, it hands back
 * the factory that created the view.
 */
package app.ads

import adapi.BannerCallback
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import revenue.AdRevenueTracker

internal class BannerAdListener(
        private val callback: BannerCallback?,
        private val adView: AdView,
        private val banner: AdMobBannerFactory,
        private val context: Context
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callback?.onAdFailed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Revenue tracking is hooked up only after a successful load, and before the caller is
        // told, so paid events from this view reach AdRevenueTracker.
        adView.onPaidEventListener = OnPaidEventListener { adValue ->
            AdRevenueTracker(context).track(adValue)
        }
        callback?.onAdLoaded(banner)
    }
}
