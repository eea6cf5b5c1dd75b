package com.applovin.exoplayer2.a

import android.app.Activity
import com.applovin.exoplayer2.ak_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import reporting.PaidEventReporter
import revenue.AdRevenueTracker

/**
 * a selects the branch in invoke; c and d are cast to whatever each implemented callback expects.
 */
class c_2(val a: Int, val c: Any?, val d: Any?) : p_2.a_2<Any?>, OnPaidEventListener {

    override fun invoke(o: Any?) {
        when (a) {
            0 -> a_2.g0(c as b_2.a_2?, d as ak_2?, o as b_2?)
            else -> a_2.v(c as b_2.a_2?, d as com.applovin.exoplayer2.m.o_2?, o as b_2?)
        }
    }

    /**
     * Reporting errors are printed and swallowed, so a failed revenue log never escapes this
     * callback.
     */
    override fun onPaidEvent(value: AdValue) {
        val interstitialAd = c as InterstitialAd
        val activity = d as Activity
        try {
            AdRevenueTracker.logInterstitialRevenue(interstitialAd, value)
            PaidEventReporter(activity).report(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
