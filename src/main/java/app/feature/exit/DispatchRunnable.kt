/*
 * Wraps one of several unrelated actions in a single Runnable. The constructor fixes an integer
 * kind plus an untyped target and payload, and run() casts both to whatever types that kind
 * expects before acting. Kind 0 opens a trending video preview, 1 fires an action callback, 2
 * queries billing purchase details behind a crash guard, 3 and 4 forward ExoPlayer decoder and DRM
 * events, and other kinds go to static helpers. Each kind must be paired with matching target and
 * payload types, or the casts throw ClassCastException when run() executes rather than when the
 * object is built.
 */
package app.feature.exit

import analytics.Analytics
import billing.BillingClientWrapper
import callback.CallbackDispatcher
import callback.Callbacks
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import com.ixlefen.challenge.faceemoji.ui.TrendingVideoListFragment
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Util
import com.vungle.ads.internal.load.a_2
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.m1_2
import com.vungle.ads.o0_2
import com.vungle.ads.p_2
import crash.CrashShieldHandler
import renderer.RendererEventListener

class DispatchRunnable(private val kind :Int, private val target : Any, private val payload :Any):Runnable{

    override fun run() {
        when(kind){
            0->{
                val fragment = target as TrendingVideoListFragment
                val expertVideoItem = payload as ExpertVideoItem
                // The chosen item reaches the preview destination inside a Bundle built from
                // TrendingPreviewArgs, whose second argument is null.
                Analytics.navigate(
                    fragment,
                    R.id.trendingPreviewFragment,
                    TrendingPreviewArgs(expertVideoItem, null).toBundle()
                )

            }
            1->{
                val adapter = target as Callbacks.Callback
                val errorType = payload as CallbackDispatcher
                val constant = CallbackDispatcher.DEFAULT_VALUE
                (adapter as Callbacks.ActionCallback).onAction()
            }
            2->{
                val manager = target as BillingClientWrapper
                val runnable = payload as Runnable
                val constant = BillingClientWrapper.Companion
                // If the crash shield already flags BillingClientWrapper, the query is skipped and
                // the runnable is never handed on.
                if (!CrashShieldHandler.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // The query gets a fresh ArrayList copied from the manager's SKUs, not the
                        // manager's own collection.
                        val outputs = ArrayList(manager.purchaseSkus)
                        manager.queryPurchaseDetails(outputs, runnable)
                    } catch (th: Throwable) {
                        // Any Throwable, Errors included, goes to the crash shield instead of
                        // escaping run().
                        CrashShieldHandler.handleThrowable(BillingClientWrapper::class.java, th)
                    }
                }

            }
            3->{
                val dispatcher = target as RendererEventListener.EventDispatcher
                val counters = payload as DecoderCounters
                val action = Util.SDK_INT
                dispatcher.listener.onDisabled(counters)
            }
            4->{
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val listener = payload as DrmSessionEventListener
                // The window index and media period id come from the dispatcher, while the payload
                // supplies only the listener to notify.
                listener.onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }


            // Kinds 5 and 6 take the same payload type but use different helpers. Every other
            // kind, negatives included, falls to the else branch.
            5->p_2.a.b(target as p_2, payload as m1_2)
            6->o0_2.b.b(target as o0_2, payload as m1_2)
            else->c_2.b(target as c_2, payload as a_2)
        }

    }

}
