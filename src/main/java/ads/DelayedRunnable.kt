/*
 * Posts the wrapped runnable on a new Handler, 100 ms later.
 */
package ads

import android.os.Handler

class DelayedRunnable(val r:Runnable): Runnable {
    override fun run() {
        val handler = Handler()
        handler.postDelayed(r,100)
    }
}
