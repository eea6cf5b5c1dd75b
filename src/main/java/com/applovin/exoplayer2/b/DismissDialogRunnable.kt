package com.applovin.exoplayer2.b

import android.app.Activity
import android.app.ProgressDialog

/**
 * Merged lambda; the kind built (2, AdsUtils.showSplashAd) closes the splash loading dialog once
 * the splash ad load has ended, unless the activity is already gone.
 */
class DismissDialogRunnable(val kind: Int, val dialog: ProgressDialog?, val activity: Activity) : Runnable {
    override fun run() {
        // Dismissing on a finishing or destroyed activity can throw, so those cases are skipped.
        if (dialog != null && dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) dialog.dismiss()
    }
}
