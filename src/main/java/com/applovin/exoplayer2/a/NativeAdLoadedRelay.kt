package com.applovin.exoplayer2.a

import app.ads.NativeAdWrapper
import android.content.Intent
import callbacks.OnAdLoadedListener
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import listeners.ListenerRegistry
import playerevents.PlayerEventListener

class n_2(val a: Int, val c: Any?, val d: Any?) : p_2.b_2<Any?>, NativeAd.OnNativeAdLoadedListener,
    ListenerRegistry.Event<Any?>, OnCompleteListener<Any?> {

    /**
     * This overload ignores a and always forwards to a_2.M with the flags.
     */
    override fun invoke(o: Any?, flags: m_2) {
        a_2.M(c as a_2?, d as an?, o as b_2?, flags)
    }

    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.h_2.a(c as com.google.firebase.messaging.h_2?, d as Intent?, task)
    }

    /**
     * The ad is stored on the wrapper before the listener runs, so onAdLoaded sees it; a null
     * listener leaves it stored.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val nativeAdWrapper = c as NativeAdWrapper
        val listener = d as OnAdLoadedListener?
        nativeAdWrapper.nativeAd = nativeAd
        listener?.onAdLoaded(nativeAdWrapper)
    }

    override fun invoke(o: Any?) {
        when (a) {
            2 -> {
                o as PlayerEventListener
            }
            else -> {
                o as PlayerEventListener
            }
        }
    }
}
