package com.applovin.exoplayer2.a

import callbacks.ConsentResultListener
import com.applovin.exoplayer2.source.m_2
import com.applovin.exoplayer2.l.p_2
import consent.ConsentFormError
import consent.ConsentInfo
import listeners.ListenerRegistry
import playerevents.PlayerEventListener
import sync.SyncGuard
import upload.EventUploader
import java.util.concurrent.atomic.AtomicBoolean

class s0_2(val a: Int, val c: Any?, val d: Any?) : p_2.a_2<Any?>, ConsentInfo.UpdateFailureListener,
    SyncGuard.Block<Any?>, ListenerRegistry.Event<Any?> {

    override fun execute(): Any? {
        val uploader = c as EventUploader
        // events may be null; it is passed on unchanged.
        val events = d as Iterable<*>?
        uploader.store.markDelivered(events)
        return null
    }

    override fun invoke(o: Any?) {
        when (a) {
            0 -> a_2.T(c as b_2.a_2?, d as Exception?, o as b_2?)
            1 -> a_2.E(c as b_2.a_2?, d as String?, o as b_2?)
            2 -> a_2.h0(c as b_2.a_2?, d as m_2?, o as b_2?)
            else -> {
                o as PlayerEventListener
            }
        }
    }

    override fun onConsentInfoUpdateFailure(formError: ConsentFormError?) {
        val isConsentErrorCalled = c as AtomicBoolean
        val resultConsentForm = d as ConsentResultListener
        // getAndSet(false) lets only the first failure through while the flag is set; later ones
        // are dropped. A null formError throws.
        if (isConsentErrorCalled.getAndSet(false)) {
            resultConsentForm.onError(formError!!)
        }
    }
}
