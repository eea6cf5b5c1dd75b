/*
 * Serves as a multi-purpose callback whose constructor values are cast differently for each
 * interface it implements. invoke dispatches on kind. onPaidEvent treats target as an app-open ad
 * and argument as its manager: it converts the paid value to a revenue amount, logs it, and sends
 * it to AppsFlyerAdRevenue tagged with the ad unit and type. It then reports it through the
 * manager's current activity, if there is one.
 */
package com.applovin.exoplayer2.a

import android.util.Log
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.l.p_2
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import listeners.ListenerRegistry
import playerevents.PlayerEventListener
import reporting.PaidEventReporter
import java.util.Currency

class AppOpenPaidEventListener(val kind: Int, val target: Any?, val argument: Any?) : p_2.a_2<Any?>, OnPaidEventListener, ListenerRegistry.Event<Any?> {

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> a_2.j0(target as b_2.a_2?, argument as e_2?, listener as b_2?)
            else -> {
                listener as PlayerEventListener
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val ad = target as AppOpenAd
        val manager = argument as AdmobOpenAppManager
        val map = HashMap<String, String>()
        // A null response info or adapter name falls back to "admob" as the mediation label.
        val mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName ?: "admob"
        val adUnitId: String = ad.adUnitId
        // valueMicros counts millionths of the currency unit, so 2,500,000 micros becomes 2.5.
        val revenue = value.valueMicros.toDouble() / 1000000
        val currency = Currency.getInstance(value.currencyCode)
        map["ad_unit"] = adUnitId
        map["ad_type"] = "OpenAds"
        val currencyCode: String = currency.currencyCode
        Log.d("AppsflyerRevenue", "OpenAds - $adUnitId - $revenue $currencyCode")
        AppsFlyerAdRevenue.logAdRevenue(
            mediationAdapterClassName,
            MediationNetwork.googleadmob,
            currency,
            revenue,
            map
        )
        // With no current activity the AppsFlyer log still happens, but PaidEventReporter is
        // skipped.
        manager.currentActivity?.let {
            PaidEventReporter(it).report(value)
        }
    }
}
