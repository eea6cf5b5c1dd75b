/*
 * Runs one deferred call chosen by kind, with the captured target and argument cast inside run to
 * what that branch needs. Most branches forward to a dispatcher or listener. The app-event branch
 * adds the event to a shared collection under its lock and then either flushes at once or
 * schedules a single delayed flush. The two branches guarded by CrashShield skip their work while
 * the named class is flagged as crashing, and they hand any throwable to CrashShield instead of
 * letting it escape run.
 */
package com.applovin.exoplayer2.video

import android.content.Context
import android.os.Bundle
import androidx.activity.CountDownRunnable
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppIdentity
import com.facebook.appevents.AppLogger
import com.facebook.appevents.EventQueue
import com.facebook.appevents.EventsLogger
import com.facebook.appevents.FlushReason
import com.vungle.ads.AdError
import com.vungle.ads.LoadListener
import com.vungle.ads.internal.AdLoadNotifier
import crashshield.CrashShield
import decoding.DecoderStats
import eventlogging.EventLoggingHelper
import mediautil.NetworkTypeMonitor
import rendering.VideoEvents
import sdkcore.SdkConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several deferred calls, selected by [kind].
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Builds a kind-2 task whose Bundle becomes target and whose string becomes argument, matching
     * the casts in the event-logging branch.
     */
    constructor(arg: String?, unused: Bundle?) : this(2, unused, arg)

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as VideoEventListener.Dispatcher?
                val graph = argument as String?
                VideoEventListener.Dispatcher.dispatchEvent(self, graph)
            }

            // Kinds 0 to 5 each pick their own branch; every other value takes the ad-load error
            // branch.
            1 -> {
                // Adds the event to its queue, then flushes or schedules a flush.
                val accessTokenAppId = target as AppIdentity?
                val appEvent = argument as AppEvent?
                if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        val collection = EventQueue.eventCollection
                        synchronized(collection) {
                            // With no state for this app identity, the event is silently not
                            // added, but the flush checks below still run.
                            collection.getEventState(accessTokenAppId)?.addEvent(appEvent)
                        }
                        // An immediate flush happens only when the flush behavior is not
                        // EXPLICIT_ONLY and the count is strictly above the threshold. With a
                        // threshold of 100, the 101st queued event flushes, while the 100th falls
                        // through to scheduling. Under EXPLICIT_ONLY, a delayed flush is still
                        // scheduled.
                        if (EventsLogger.Settings.getFlushBehavior() != AppLogger.FlushBehavior.EXPLICIT_ONLY &&
                            EventQueue.eventCollection.getEventCount() > EventQueue.flushThreshold
                        ) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush =
                                EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, e)
                    }
                }
            }

            2 -> {
                val eventName = argument as String?
                val params = target as Bundle?
                if (!CrashShield.isObjectCrashing(EventLoggingHelper::class.java)) {
                    try {
                        val context: Context = SdkConfig.getApplicationContext()
                        EventsLogger(context, null).logEvent(params, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventLoggingHelper::class.java, e)
                    }
                }
            }

            3 -> {
                // Reads the current network type under the monitor's lock and reports it.
                val impl = target as NetworkTypeMonitor
                val listener = argument as NetworkTypeMonitor.Listener
                // Only the read is inside the lock, so the listener is called without holding it.
                val type = synchronized(impl.lock) { impl.networkType }
                listener.onNetworkTypeChanged(type)
            }

            4 -> {
                val dispatcher = target as VideoEvents.Dispatcher
                val stats = argument as DecoderStats?
                dispatcher.listener.onStatsReported(stats)
            }

            5 -> {
                val lambda = target as Runnable
                val counter = argument as CountDownLatch?
                lambda.run()
                // The latch is handed to CountDownRunnable only after the wrapped runnable
                // returns, so whatever it does with the latch comes after that work finishes.
                CountDownRunnable(counter, 9).run()
            }

            else -> {
                val listener = target as LoadListener?
                val error = argument as AdError?
                AdLoadNotifier.deliverError(listener, error)
            }
        }
    }
}
