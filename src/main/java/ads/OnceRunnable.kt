package ads

import android.os.Handler
import androidx.appcompat.widget.TimeoutRunnable

/**
 * Đảm bảo runnable chỉ chạy 1 lần
 */
class OnceRunnable(val target: Runnable, duration:Long) : Runnable {

    val handler = Handler()
    val timeoutRunnable = TimeoutRunnable(this, 2)
    var done = false

    init {
        // Hẹn giờ chạy timeoutRunnable sau duration
        handler.postDelayed(timeoutRunnable, duration)
    }

    override fun run() {
        if (!done) {
            target.run()
            done = true
            handler.removeCallbacks(timeoutRunnable)
        }
    }
}
