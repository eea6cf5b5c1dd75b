/*
 * Combines a sync block, a listener dispatcher and a consent-failure listener; target and argument
 * take a different type in each.
 */
package com.applovin.exoplayer2.a

import callbacks.ConsentResultListener
import com.applovin.exoplayer2.source.m_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import listeners.ListenerRegistry
import playerevents.PlayerEventListener
import sync.SyncGuard
import upload.EventUploader
import java.util.concurrent.atomic.AtomicBoolean

class ConsentUpdateFailureListener(val kind: Int, val target: Any?, val argument: Any?) : p_2.a_2<Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener,
    SyncGuard.Block<Any?>, ListenerRegistry.Event<Any?> {

    override fun execute(): Any? {
        // The block marks the given events as delivered in the uploader's store and returns null.
        val uploader = target as EventUploader
        val events = argument as Iterable<*>?
        uploader.store.markDelivered(events)
        return null
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> a_2.T(target as b_2.a_2?, argument as Exception?, listener as b_2?)
            1 -> a_2.E(target as b_2.a_2?, argument as String?, listener as b_2?)
            2 -> a_2.h0(target as b_2.a_2?, argument as m_2?, listener as b_2?)
            else -> {
                listener as PlayerEventListener
            }
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        val isConsentErrorCalled = target as AtomicBoolean
        val resultConsentForm = argument as ConsentResultListener
        // getAndSet(false) lets a failure through only while the flag is still true; later
        // failures, or any after the flag was cleared elsewhere, are dropped.
        if (isConsentErrorCalled.getAndSet(false)) {
            // formError must be non-null here, since the !! throws NullPointerException instead of
            // reaching onError.
            resultConsentForm.onError(formError!!)
        }
    }
}
