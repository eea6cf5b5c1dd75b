/*
 * Logs interstitial ad revenue and reports it through the given activity, or dispatches a listener
 * event by kind.
 */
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
 * kind selects the branch in invoke; target and argument are cast to whatever each implemented
 * callback expects.
 */
class InterstitialPaidEventListener(val kind: Int, val target: Any?, val argument: Any?) : p_2.a_2<Any?>, OnPaidEventListener {

    override fun invoke(listener: Any?) {
        when (kind) {
            // kind 0 goes to a_2.g0; every other value goes to a_2.v.
            0 -> a_2.g0(target as b_2.a_2?, argument as ak_2?, listener as b_2?)
            else -> a_2.v(target as b_2.a_2?, argument as com.applovin.exoplayer2.m.o_2?, listener as b_2?)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val interstitialAd = target as InterstitialAd
        val activity = argument as Activity
        // Tracking and reporting share one try block. An exception from logInterstitialRevenue
        // therefore also skips the report, and any exception is only printed.
        try {
            AdRevenueTracker.logInterstitialRevenue(interstitialAd, value)
            PaidEventReporter(activity).report(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
