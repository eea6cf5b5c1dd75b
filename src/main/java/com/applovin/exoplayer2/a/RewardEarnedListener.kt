/*
 * Implements many single-method interfaces in one class, each casting target to its own type. They
 * are an observer that forwards to a function, a cursor pass that records dropped events, a
 * crash-report writer, a listener dispatcher, a reward listener, a success continuation and a time
 * converter.
 */
package com.applovin.exoplayer2.a

import android.database.Cursor
import androidx.lifecycle.Observer
import callbacks.OnRewardListener
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.l_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import instrument.CrashReport
import listeners.ListenerRegistry
import logging.DroppedEventLog
import playback.PlaybackObserver
import rewards.Reward
import storage.ReportFiles
import store.EventStore

/**
 * Unlike the three-argument classes, target comes first and there is no argument; kind only
 * matters in invoke.
 */
class RewardEarnedListener(val target: Any?, val kind: Int) : p_2.a_2<Any?>, com.applovin.exoplayer2.e.a_2.d_2,
    OnUserEarnedRewardListener, Observer<Any?>, l_2.a_2, EventStore.Operation<Any?, Any?>,
    ListenerRegistry.Event<Any?>, SuccessContinuation<Any?, Any?> {

    override fun onChanged(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun apply(input: Any?): Any? {
        val store = target as EventStore
        val cursor = input as Cursor
        // Each row gives a count in column 0 and a log source in column 1, and each is recorded as
        // dropped for reaching the retry limit.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDroppedEvents(count, DroppedEventLog.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun e(enabled: Boolean) {
        val filePath = target as String?
        if (enabled) {
            try {
                val report = CrashReport(filePath)
                // Only reports with both a cause and a stack trace are written, and any exception
                // while building or writing one is swallowed.
                if (report.cause != null && report.stackTrace != null) {
                    ReportFiles.write(report.fileName, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // kind 0 calls a_2.I; any other kind notifies a PlaybackObserver.Listener through
            // onPlaybackEvent.
            0 -> a_2.I(target as b_2.a_2?, listener as b_2?)
            else -> {
                val playbackListener = listener as PlaybackObserver.Listener
                playbackListener.onPlaybackEvent()
            }
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val listener = target as OnRewardListener?
        if (listener != null) {
            val type: String = item.type
            item.amount
            listener.onRewarded(Reward(type))
        }
    }

    override fun then(input: Any?): Task<Any?> {
        // The input is ignored; the task is already complete with target.
        val container = target as com.google.firebase.remoteconfig.internal.a_2.a_3?
        return Tasks.forResult<Any?>(container)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The conversion is delegated to target's a with the same microsecond value.
        return (target as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }
}
