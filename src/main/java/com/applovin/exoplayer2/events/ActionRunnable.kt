/*
 * Runs one deferred call chosen by kind, casting the captured target and argument to the types
 * that branch expects before passing them on. The casts happen inside run, so a value of the wrong
 * type fails only when the runnable executes, not when it is built.
 */
package com.applovin.exoplayer2.events

import android.webkit.WebView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.AdError
import com.vungle.ads.AdErrorReporter
import com.vungle.ads.internal.ui.WebViewHandler
import handlers.TaskHandler

/**
 * Runnable that performs one of several deferred calls, selected by [kind].
 */
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        // Kinds 0 to 3 each pick their own branch; every other value, negative ones included,
        // takes the web-view branch.
        when (kind) {
            0 -> EventListener.Dispatcher.notifyListener(target as EventListener.Dispatcher?, argument as EventListener?)

            1 -> {
                target as TaskHandler.Callback
                throw NullPointerException()
            }

            2 -> {
                val ad = target as LevelPlayNativeAd
                // The click reaches the ad's listener only when one is set; with a null listener
                // this branch does nothing.
                val info = argument as AdInfo?
                ad.listener?.onAdClicked(ad, info)
            }

            3 -> {
                val ad = target as AdErrorReporter?
                val error = argument as AdError?
                AdErrorReporter.reportError(ad, error)
            }

            else -> {
                val handler = target as WebViewHandler?
                val webView = argument as WebView?
                WebViewHandler.handleWebView(handler, webView)
            }
        }
    }
}
