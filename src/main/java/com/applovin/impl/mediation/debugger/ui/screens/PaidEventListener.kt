/*
 * Forwards callbacks using the captured target and argument. An activity-created event opens a
 * summary screen, and a paid-ad event is logged and reported as revenue. The casts run before any
 * work, so a target of the wrong type fails at once.
 */
package com.applovin.impl.mediation.debugger.ui.screens

import analytics.RevenueReporter
import android.app.Activity
import android.content.Context
import adcore.ResultCallback
import com.applovin.impl.mediation.debugger.data.units.DebuggerAdUnit
import com.applovin.impl.sdk.SdkInstance
import com.applovin.impl.sdk.utils.ActivityWatcher
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.material.navigation.NavigationBarView
import mediautil.ListenerList
import revenue.RevenueTracker

/**
 * Listener that forwards each callback using the captured [target] and [argument].
 */
class PaidEventListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : ActivityWatcher.Listener,
    OnPaidEventListener,
    ListenerList.Event<Any?> {

    /**
     * Both kinds take the same branch, so kind changes nothing here.
     */
    override fun invoke(listener: Any?) {
        // Only the type check of the received callback is performed.
        when (kind) {
            3 -> listener as ResultCallback<*>
            else -> listener as ResultCallback<*>
        }
    }

    override fun onActivityCreated(activity: Activity?) {
        val adUnit = target as DebuggerAdUnit?
        val sdk = argument as SdkInstance?
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity?
        SummaryScreenLauncher.launch(adUnit, sdk, detailActivity)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adView = target as AdView
        val context = argument as Context
        // Both revenue calls share one try. If logging the paid event throws, the report call is
        // skipped, and the exception's stack trace is printed, not rethrown.
        try {
            RevenueTracker.logPaidEvent(adView, adValue)
            RevenueReporter(context).report(adValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
