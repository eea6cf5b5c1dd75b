package com.applovin.exoplayer2.b

import ads.AdsUtils
import ads.DelayedRunnable
import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * Merged lambda; the kind built (2, DispatchRunnable) goes on with the splash ad once the ad
 * config fetch has ended or timed out.
 */
class ShowSplashAdRunnable(val kind: Int, val activity: Activity, val next: DelayedRunnable) : Runnable {
    override fun run() {
        // activity must be a FragmentActivity; any other Activity throws ClassCastException here.
        AdsUtils.showSplashAd(activity as FragmentActivity, next)
    }
}
