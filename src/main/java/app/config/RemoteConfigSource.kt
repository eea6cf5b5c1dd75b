/*
 * Reads string settings from the default remote config instance, which is obtained lazily on first
 * use. It also holds the action that fetchConfig wants run after a fetch.
 */
package app.config

import configvalues.ParameterHandler
import core.App
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigComponent

class RemoteConfigSource : ConfigSource {
    /**
     * Set by fetchConfig; whichever fetch listener fires first runs it and then clears it.
     */
    var pendingAction: Runnable? = null
    val remoteConfig: Lazy<RemoteConfig> = lazy {
        val app = App.getInstance()
        app.checkNotDeleted()
        app.components.get(RemoteConfigComponent::class.java).getDefault()
    }

    // Reads the active value first, then the default; a missing key gives ""
    override fun getString(key: String): String {
        val parameterHandler = remoteConfig.value.parameterHandler
        val activeCache = parameterHandler.activeCache
        var value = ParameterHandler.getStringFrom(activeCache, key)
        if (value != null) {
            // Listeners are told only when the active value is used, not for defaults or misses.
            parameterHandler.notifyListeners(ParameterHandler.getConfigsFrom(activeCache), key)
        } else {
            value = ParameterHandler.getStringFrom(parameterHandler.defaultsCache, key)
            if (value == null) {
                ParameterHandler.logMissing(key, "String")
                value = ""
            }
        }
        return value
    }
}
