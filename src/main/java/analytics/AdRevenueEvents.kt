/*
 * Forwards a native ad's paid value, with its response info and unit id, to AdRevenueTracker under
 * the format "Native".
 */
package analytics

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import revenue.AdRevenueTracker

typealias RevenueReporter = reporting.PaidEventReporter

object EventTrackingHelper {
    fun logPaidAdImpressionValueAll(nativeAd: NativeAd, adUnitId: String?, value: AdValue) =
        AdRevenueTracker.logAdRevenue(nativeAd.responseInfo, adUnitId, "Native", value)
}
