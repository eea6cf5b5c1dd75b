/*
 * Relays a loaded native ad into its wrapper and on to an optional listener. It also forwards a
 * completed task to a messaging helper and dispatches listener events through two invoke
 * overloads.
 */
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

class NativeAdLoadedRelay(val kind: Int, val target: Any?, val argument: Any?) : p_2.b_2<Any?>, NativeAd.OnNativeAdLoadedListener,
    ListenerRegistry.Event<Any?>, OnCompleteListener<Any?> {

    /**
     * This overload ignores kind and always forwards to a_2.M with the flags.
     */
    override fun invoke(listener: Any?, flags: m_2) {
        a_2.M(target as a_2?, argument as an?, listener as b_2?, flags)
    }

    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.h_2.a(target as com.google.firebase.messaging.h_2?, argument as Intent?, task)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val nativeAdWrapper = target as NativeAdWrapper
        val listener = argument as OnAdLoadedListener?
        nativeAdWrapper.nativeAd = nativeAd
        listener?.onAdLoaded(nativeAdWrapper)
    }

    override fun invoke(listener: Any?) {
        // Both branches make the same cast, so kind 2 behaves like any other value, and a listener
        // that is not a PlayerEventListener throws ClassCastException.
        when (kind) {
            2 -> {
                listener as PlayerEventListener
            }
            else -> {
                listener as PlayerEventListener
            }
        }
    }
}
