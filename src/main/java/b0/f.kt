package b0

import android.content.Context
import core.ContextHolder

/** The SDK's application-context slot under its start-up name; the state is ContextHolder's. */
object f {
    var k: Context?
        get() = ContextHolder.applicationContext
        set(value) {
            ContextHolder.applicationContext = value
        }
}
