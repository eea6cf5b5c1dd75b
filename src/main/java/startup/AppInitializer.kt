package startup

import android.app.Application

/** Start-up hook run after the dependency container exists; nothing else needs setting up yet. */
object AppInitializer {
    /**
     * Does nothing, so it can be called at any time, any number of times.
     */
    fun initialize(application: Application) {
    }
}
