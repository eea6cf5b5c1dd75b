/*
 * Reports rewarded-ad revenue and dispatches listener events by kind. As a task continuation, it
 * uses the previous task's integer result to decide whether to start a follow-up messaging task.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.z
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import lambdas.IndexedContinuation
import listeners.ListenerRegistry
import playerevents.PlayerEventListener
import reporting.PaidEventReporter
import revenue.AdRevenueTracker
import java.util.concurrent.Executor

class RewardedPaidEventListener(val kind: Int, val target: Any?, val argument: Any?) : p_2.a_2<Any?>, OnPaidEventListener, z.a_2,
    ListenerRegistry.Event<Any?>, Continuation<Any?, Any?> {

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> a_2.R(target as b_2.a_2?, argument as e_2?, listener as b_2?)
            else -> {
                listener as PlayerEventListener
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val rewardedAd = target as RewardedAd
        val activity = argument as Activity
        // A failure in revenue tracking also skips the report, and any exception is only printed.
        try {
            AdRevenueTracker.logRewardedRevenue(rewardedAd, value)
            PaidEventReporter(activity).report(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val context = target as Context?
        val intent = argument as Intent?
        return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
            com.google.firebase.messaging.j_2.a(context, intent)
                .continueWith(Executor { it.run() }, IndexedContinuation(7))
        } else {
            task
        }
    }
}
