package com.applovin.exoplayer2.b

import android.app.Activity
import android.app.ProgressDialog

/**
 * Merged lambda; the kind built (2, AdsUtils.showSplashAd) closes the splash loading dialog once
 * the splash ad load has ended, unless the activity is already gone.
 */
class g0_2(val a: Int, val c: ProgressDialog?, val d: Activity) : Runnable {
    override fun run() {
        if (c != null && c.isShowing && !d.isFinishing && !d.isDestroyed) c.dismiss()
    }
}
