/*
 * Sends ad paid events to AppsFlyer's ad-revenue log. The banner, interstitial and rewarded
 * helpers all route through the companion's logAdRevenue. They pass the ad's response info, unit
 * id and a type label. track passes none of these, so its entry has the network name "admob" and
 * no parameters, and it also hands the value to PaidEventReporter.
 */
package revenue

import android.content.Context
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import reporting.PaidEventReporter
import java.util.Currency

/** Paid-event revenue: to AppsFlyer's ad-revenue log and to the app's analytics. */
class AdRevenueTracker(private val context: Context) {
    fun track(value: AdValue) {
        logAdRevenue(null, null, null, value)
        PaidEventReporter(context).report(value)
    }

    companion object {
        fun logInterstitialRevenue(ad: InterstitialAd, value: AdValue) =
            logAdRevenue(ad.responseInfo, ad.adUnitId, "Interstitial", value)

        fun logRewardedRevenue(ad: RewardedAd, value: AdValue) =
            logAdRevenue(ad.responseInfo, ad.adUnitId, "Rewarded", value)

        /** As AppOpenPaidEventListener logs app-open revenue: revenue in currency units, with the unit and ad type. */
        fun logAdRevenue(info: ResponseInfo?, adUnit: String?, adType: String?, value: AdValue) {
            val params = HashMap<String, String>()
            adUnit?.let { params["ad_unit"] = it }
            adType?.let { params["ad_type"] = it }
            // Micros become currency units, so 1,500,000 micros in USD log as 1.5.
            // Currency.getInstance throws on a currency code it does not recognise.
            AppsFlyerAdRevenue.logAdRevenue(
                info?.mediationAdapterClassName ?: "admob", MediationNetwork.googleadmob,
                Currency.getInstance(value.currencyCode), value.valueMicros / 1_000_000.0, params
            )
        }
    }
}

object RevenueTracker {
    fun logPaidEvent(adView: AdView, value: AdValue) =
        AdRevenueTracker.logAdRevenue(adView.responseInfo, adView.adUnitId, "Banner", value)
}
