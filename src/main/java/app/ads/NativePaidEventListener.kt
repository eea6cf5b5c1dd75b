/*
 * Handles paid events for one native ad: it logs the value with the ad and its wrapper's unit id,
 * then sends the value to AdRevenueTracker.
 */
package app.ads

import analytics.EventTrackingHelper
import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import revenue.AdRevenueTracker

internal class NativePaidEventListener(
        private val nativeAd: NativeAd,
        private val owner: NativeAdWrapper,
        private val context: Context
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Any exception is printed and dropped, so a failing logging call also skips the tracking
        // call.
        try {
            EventTrackingHelper.logPaidAdImpressionValueAll(nativeAd, owner.adUnitId, adValue)
            AdRevenueTracker(context).track(adValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
