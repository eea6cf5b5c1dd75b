/*
 * Gathers three callbacks, chosen by which interface is called. onCompleted casts target to app
 * settings and argument to an app id. It queues an auto-logging task on the SDK executor only when
 * the app flag and the loaded auto-log setting are both enabled and AutoLogManager has not started
 * yet. onComplete settles a TaskCompletionSource with either the exception or the result, and
 * invoke dispatches on kind.
 */
package com.applovin.exoplayer2.a

import autolog.AutoLogManager
import autolog.FetchTracker
import com.applovin.exoplayer2.am_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.TaskCompletionSource
import completion.CompletionListener
import listeners.ListenerRegistry
import playerevents.PlayerEventListener
import results.OperationResult
import runnables.IndexedRunnable
import safety.CrashGuard
import sdk.SdkCore
import sdk.SdkSettings

class CompletionCallback(val kind: Int, val target: Any?, val argument: Any?) : p_2.a_2<Any?>, FetchTracker.Callback,
    ListenerRegistry.Event<Any?>, CompletionListener {

    override fun onCompleted() {
        val appSettings = target as com.facebook.internal.p_2?
        if (!CrashGuard.isDisabled(AutoLogManager::class.java)) {
            try {
                val appId = argument as String
                var settingEnabled = false
                // A null settings object counts as disabled.
                val appEnabled = appSettings != null && appSettings.h
                if (!CrashGuard.isDisabled(SdkSettings::class.java)) {
                    try {
                        // load must run before autoLogSetting is read; if it throws,
                        // settingEnabled stays false and no task is queued.
                        SdkSettings.load()
                        settingEnabled = SdkSettings.autoLogSetting.isEnabled()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(SdkSettings::class.java, e)
                    }
                }
                if (appEnabled && settingEnabled) {
                    val manager = AutoLogManager
                    if (!CrashGuard.isDisabled(manager)) {
                        try {
                            if (!AutoLogManager.started) {
                                // The flag is set before the task is queued, so a later call sees
                                // it and does not queue a second task.
                                AutoLogManager.started = true
                                SdkCore.getExecutor().execute(IndexedRunnable(appId, 3))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AutoLogManager::class.java, e)
            }
        }
    }

    override fun onComplete(e: Exception?) {
        val source = target as TaskCompletionSource<Any?>
        val result = argument as OperationResult?
        if (e != null) {
            // The trySet variants return false instead of throwing when the source is already
            // complete, so a repeated completion is ignored.
            source.trySetException(e)
        } else {
            source.trySetResult(result)
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> a_2.k(target as b_2.a_2?, argument as am_2?, listener as b_2?)
            1 -> a_2.c(target as b_2.a_2?, argument as String?, listener as b_2?)
            else -> {
                listener as PlayerEventListener
            }
        }
    }
}
