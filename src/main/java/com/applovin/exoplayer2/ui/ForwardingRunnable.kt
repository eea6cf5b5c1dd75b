package com.applovin.exoplayer2.ui

/** Merged lambda; the kind built (2, AdsUtils.showSplashAd) runs the splash continuation. */
class ForwardingRunnable(val target: Runnable, val kind: Int) : Runnable {
    override fun run() {
        // Runs target on the calling thread, once per call.
        target.run()
    }
}
