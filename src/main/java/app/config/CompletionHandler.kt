/*
 * Adapts one object to several callback interfaces, and each method casts the stored target to the
 * type it expects. type only matters in onComplete: 0 runs and clears a RemoteConfigSource's
 * pending action, and any other value completes an h0_2.a_2 request. onChanged calls target as a
 * function, and execute schedules the active contexts of a WorkInitializer.
 */
package app.config

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.h0_2
import guard.Guard
import player.Dispatcher
import scheduling.WorkInitializer
import work.Worker

class CompletionHandler<T>(private val target: Any, private val type: Int) :
    OnCompleteListener<T>,
    Observer<T>,
    Guard.CriticalSection<Any?>,
    Dispatcher.Callback,
    Worker.Callback {

    /**
     * If the target does not have the type this interface expects, the cast fails with
     * ClassCastException.
     */
    override fun onChanged(value: T) {
        (target as (T) -> Any?).invoke(value)
    }

    // Schedules every active context once
    override fun execute(): Any? {
        val workInitializer = target as WorkInitializer
        for (context in workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun onComplete(task: Task<T>) {
        when (type) {
            0 -> {
                val remoteConfigSource = target as RemoteConfigSource
                val runnable = remoteConfigSource.pendingAction
                if (runnable != null) {
                    runnable.run()
                }
                // The action is cleared after it runs, so the success and failure listeners on the
                // same task find null and do not run it again.
                remoteConfigSource.pendingAction = null
            }
            else -> {
                val request = target as h0_2.a_2
                request.b.trySetResult(null)
            }
        }
    }
}
