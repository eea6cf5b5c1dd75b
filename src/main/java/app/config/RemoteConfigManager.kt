/*
 * Exposes remote settings through the ConfigSource contract by delegating to a lazily created
 * RemoteConfigSource. fetchConfig stores the caller's action on that source and chains the
 * settings, fetch and activation tasks. The success, failure and completion listeners each run and
 * then clear the action, so it runs once, whichever fires first. getBoolean and getLong read
 * active values before defaults and notify listeners only when an active value is used.
 */
package app.config

import com.applovin.exoplayer2.a.ConfigActivateContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configvalues.FetchContinuation
import configvalues.ParameterHandler
import continuations.IndexedContinuation
import core.App
import org.json.JSONException
import remoteconfig.ApplySettingsCall
import remoteconfig.ConfigSettings
import remoteconfig.RemoteConfigComponent

class RemoteConfigManager : ConfigSource {
    private val flurryConfig: Lazy<FlurryConfigSource> = lazy { FlurryConfigSource() }
    val store: Lazy<RemoteConfigSource> = lazy { RemoteConfigSource() }

    // Sets a one-hour minimum fetch interval, then fetches and activates the config;
    // the runnable runs once the fetch has finished
    fun fetchConfig(runnable: Runnable) {
        val source = store.value
        // The action is stored before any task starts, so the listeners attached below can find
        // it.
        source.pendingAction = runnable
        val app = App.getInstance()
        app.checkNotDeleted()
        val remoteConfig = app.components.get(RemoteConfigComponent::class.java).getDefault()
        val builder = ConfigSettings.Builder()
        builder.minimumFetchInterval = 3600L
        val settings = ConfigSettings(builder)
        val applySettingsCall = ApplySettingsCall(remoteConfig, settings)
        val executor = remoteConfig.executor
        // The settings task is submitted to the executor, but it is not awaited before the fetch
        // chain below is built.
        Tasks.call(executor, applySettingsCall)
        val fetchHandler = remoteConfig.fetchHandler
        val metadata = fetchHandler.h
        // Reads the stored interval and falls back to a_2.j when the key is absent.
        val interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.j)
        val cachedTask = fetchHandler.f.b()
        val fetchContinuation = FetchContinuation(fetchHandler, interval)
        // The fetch continues from the cached task on fetchHandler.c. Its result then passes
        // through IndexedContinuation(8) and is activated on the config executor.
        val activateTask = cachedTask.continueWithTask(fetchHandler.c, fetchContinuation)
            .onSuccessTask(IndexedContinuation(8))
            .onSuccessTask(executor, ConfigActivateContinuation(remoteConfig, 6)) as Task<Boolean?>
        val runnableClearAction = RunnableClearAction(source)
        activateTask.addOnSuccessListener(ObserverCallback(runnableClearAction))
            .addOnFailureListener(DatabaseCallback(source))
            .addOnCompleteListener(CompletionHandler(source, 0))
    }

    fun getBoolean(key: String): Boolean? {
        val source = store.value
        val parameterHandler = source.remoteConfig.value.parameterHandler
        val activeCache = parameterHandler.activeCache
        val activeValue = ParameterHandler.getStringFrom(activeCache, key)
        val falsePattern = ParameterHandler.FALSE_PATTERN
        val truePattern = ParameterHandler.TRUE_PATTERN
        // An active value that matches neither pattern is ignored, and the defaults are tried
        // next.
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                parameterHandler.notifyListeners(ParameterHandler.getConfigsFrom(activeCache), key)
                return true
            }
            if (falsePattern.matcher(activeValue).matches()) {
                parameterHandler.notifyListeners(ParameterHandler.getConfigsFrom(activeCache), key)
                return false
            }
        }
        val defaultValue = ParameterHandler.getStringFrom(parameterHandler.defaultsCache, key)
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            // A default that is neither true nor false is logged as missing but still yields
            // false.
            if (!falsePattern.matcher(defaultValue).matches()) {
                ParameterHandler.logMissing(key, "Boolean")
            }
            return false
        }
        // The result is never null despite the nullable return type; an absent key gives false.
        ParameterHandler.logMissing(key, "Boolean")
        return false
    }

    fun getLong(key: String): Long? {
        val source = store.value
        val parameterHandler = source.remoteConfig.value.parameterHandler
        val activeCache = parameterHandler.activeCache
        val activeConfigs = ParameterHandler.getConfigsFrom(activeCache)
        var defaultLong: Long? = null
        val activeLong: Long? = if (activeConfigs != null) {
            try {
                // JSONObject.getLong throws when the key is absent or not numeric, and that case
                // is treated as no active value.
                activeConfigs.configs.getLong(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val longValue: Long
        if (activeLong != null) {
            parameterHandler.notifyListeners(ParameterHandler.getConfigsFrom(activeCache), key)
            longValue = activeLong
        } else {
            // Default values are read without notifying listeners.
            val defaultConfigs = ParameterHandler.getConfigsFrom(parameterHandler.defaultsCache)
            if (defaultConfigs != null) {
                try {
                    defaultLong = defaultConfigs.configs.getLong(key)
                } catch (e: JSONException) {
                }
            }
            if (defaultLong != null) {
                longValue = defaultLong
            } else {
                ParameterHandler.logMissing(key, "Long")
                // A key missing from both caches gives 0 after it is logged.
                longValue = 0L
            }
        }
        return longValue
    }

    override fun getString(key: String): String? {
        return store.value.getString(key)
    }
}
