package adconfig

import android.app.Activity
import app.config.RemoteConfigManager

/** Runs when the remote config fetch has ended: reads the fetched ad config, then goes on (once). */
class ConfigFetchCallback(
    private val remoteConfig: RemoteConfigManager,
    private val configManager: AdConfigManager,
    private val activity: Activity,
    private val next: Runnable
) : Runnable {
    /**
     * getConfig caches the newly fetched value, so later reads see it before [next] runs.
     */
    override fun run() {
        configManager.getConfig()
        next.run()
    }
}
