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
 * Unlike the three-argument classes, c comes first and there is no d; a only matters in invoke.
 */
class q_2(val c: Any?, val a: Int) : p_2.a_2<Any?>, com.applovin.exoplayer2.e.a_2.d_2,
    OnUserEarnedRewardListener, Observer<Any?>, l_2.a_2, EventStore.Operation<Any?, Any?>,
    ListenerRegistry.Event<Any?>, SuccessContinuation<Any?, Any?> {

    override fun onChanged(value: Any?) {
        (c as (Any?) -> Any?).invoke(value)
    }

    override fun apply(o: Any?): Any? {
        val store = c as EventStore
        val cursor = o as Cursor
        // Each row is a count and a log source, all recorded as MAX_RETRIES_REACHED; the caller
        // keeps ownership of the cursor.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDroppedEvents(count, DroppedEventLog.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun e(enabled: Boolean) {
        val filePath = c as String?
        if (enabled) {
            try {
                val report = CrashReport(filePath)
                if (report.cause != null && report.stackTrace != null) {
                    ReportFiles.write(report.fileName, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun invoke(o: Any?) {
        when (a) {
            0 -> a_2.I(c as b_2.a_2?, o as b_2?)
            else -> {
                val listener = o as PlaybackObserver.Listener
                listener.onPlaybackEvent()
            }
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val listener = c as OnRewardListener?
        if (listener != null) {
            val type: String = item.type
            item.amount
            // Only the reward type reaches the listener; with a null listener the reward is
            // dropped.
            listener.onRewarded(Reward(type))
        }
    }

    override fun then(o: Any?): Task<Any?> {
        // The input is ignored; the task is already complete with c.
        val container = c as com.google.firebase.remoteconfig.internal.a_2.a_3?
        return Tasks.forResult<Any?>(container)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (c as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }
}
