package com.applovin.exoplayer2.ui

/** Merged lambda; the kind built (2, AdsUtils.showSplashAd) runs the splash continuation. */
class n_2(val c: Runnable, val a: Int) : Runnable {
    override fun run() {
        c.run()
    }
}
