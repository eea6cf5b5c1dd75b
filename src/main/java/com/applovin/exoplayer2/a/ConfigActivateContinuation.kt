/*
 * Packs several callbacks into one class, chosen by which interface is called. There is an
 * observer that forwards to a function and a display-change handler that recomputes frame timing.
 * There is a listener dispatcher keyed on kind, and a continuation that counts down a latch. There
 * is also a success continuation that waits for both config caches before activating.
 */
package com.applovin.exoplayer2.a

import android.util.Log
import android.view.Display
import androidx.lifecycle.Observer
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.ConfigSnapshot
import configsync.ConfigFetcher
import listeners.ListenerRegistry
import playback.PlaybackController
import playback.PlaybackObserver
import store.ActivationContinuation
import video.FrameTimingHelper
import java.util.concurrent.CountDownLatch

class ConfigActivateContinuation(val target: Any?, val kind: Int) : p_2.a_2<Any?>, Observer<Any?>, ListenerRegistry.Event<Any?>,
    FrameTimingHelper.DisplayMonitor.Callback, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {

    override fun onChanged(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun onDisplayChanged(display: Display?) {
        val helper = target as FrameTimingHelper
        if (display != null) {
            // refreshRate is in hertz, so 60 Hz gives 1e9 / 60, truncated to 16,666,666 ns per
            // frame.
            helper.frameTimeNs = (1E09 / display.refreshRate).toLong()
            // The sampled vsync time is 80% of the frame time; in the 60 Hz case that is
            // 13,333,332 ns.
            helper.sampledVsyncTimeNs = helper.frameTimeNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // -9223372036854775807 marks an unset time
            helper.frameTimeNs = -9223372036854775807L
            helper.sampledVsyncTimeNs = -9223372036854775807L
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> a_2.q(target as b_2.a_2?, listener as b_2?)
            else -> {
                // For any kind other than 0, target must be a PlaybackController, and the listener
                // receives its current playbackState.
                val controller = target as PlaybackController
                (listener as PlaybackObserver.Listener).onStateChanged(controller.playbackState)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        // The latch is counted down whatever the task's outcome, so a waiting thread proceeds on
        // success or failure alike.
        latch.countDown()
        return null
    }

    override fun then(input: Any?): Task<Any?> {
        val fetcher = target as ConfigFetcher
        val fetchedTask: Task<ConfigSnapshot> = fetcher.fetchedCache.get()
        val activeTask: Task<ConfigSnapshot> = fetcher.activeCache.get()
        // whenAllComplete finishes once both tasks settle, even if one failed.
        // ActivationContinuation is built with both tasks and then runs on the fetcher's executor.
        val allTask = Tasks.whenAllComplete(fetchedTask, activeTask)
        val continuation = ActivationContinuation(fetcher, fetchedTask, activeTask)
        return allTask.continueWithTask(fetcher.executor, continuation)
    }
}
