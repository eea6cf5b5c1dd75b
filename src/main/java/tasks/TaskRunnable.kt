package tasks

import android.os.Handler
import android.os.Looper

/** Merged lambda; the kind built (1, LoadTimeLogRunnable) posts the callback on the main thread. */
class TaskRunnable(val target: Runnable, val kind: Int) : Runnable {
    override fun run() {
        // Posts rather than running inline: target runs later, even when run() is called on main.
        Handler(Looper.getMainLooper()).post(target)
    }
}
