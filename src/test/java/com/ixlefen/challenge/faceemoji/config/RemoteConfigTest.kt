/*
 * Checks the remote config wrapper against the config component held by the App instance. A fetch
 * runs its pending action once, and a failure followed by a failed completion still runs it only
 * once. An activated value beats a default, and missing keys read as false, 0 and an empty string.
 * The last test puts a localized value straight into the analytics SDK's config store. tearDown
 * resets the defaults, the active cache and the client singleton, since all of them outlive a
 * test.
 */
package com.ixlefen.challenge.faceemoji.config

import android.os.Looper
import app.config.CompletionHandler
import app.config.DatabaseCallback
import app.config.FlurryConfigSource
import app.config.RemoteConfigManager
import app.config.RemoteConfigSource
import app.telemetry.ParamValue
import app.telemetry.ProcessMode
import com.google.android.gms.tasks.Tasks
import config.ConfigSnapshot
import configsdk.ConfigClient
import core.App
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigComponent

/** Remote config fetch/activate and reads; the analytics SDK's recommendations read. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val remoteConfig = App.getInstance().components.get(RemoteConfigComponent::class.java).getDefault()

    @After
    fun tearDown() {
        remoteConfig.setDefaultsAsync(emptyMap<String, Any>())
        remoteConfig.activeCache.clear()
        ConfigClient.instance = null
        stopKoin()
    }

    @Test
    fun fetchRunsItsPendingActionOnce() {
        var runs = 0
        // The action is counted only after the main looper has been idled.
        RemoteConfigManager().fetchConfig { runs++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
    }

    @Test
    fun failureThenCompletionStillRunsTheActionOnce() {
        var runs = 0
        val source = RemoteConfigSource().apply { pendingAction = Runnable { runs++ } }
        DatabaseCallback(source).onFailure(IllegalStateException("offline"))
        // Both the database failure and the failed task lead to the same pending action, and the
        // test expects it to run just once across the two.
        CompletionHandler<Boolean?>(source, 0).onComplete(Tasks.forException(IllegalStateException("offline")))
        assertEquals(1, runs)
    }

    @Test
    fun activatedValueWinsOverTheDefaultAndMissingKeysReadEmpty() {
        val manager = RemoteConfigManager()
        remoteConfig.setDefaultsAsync(mapOf("is_show_cmp_2" to true))
        assertTrue(manager.getBoolean("is_show_cmp_2")!!)

        // A "false" string goes into the fetched cache. fetchConfig then activates it, and the
        // test expects it to read false over the true default.
        remoteConfig.fetchedCache.put(ConfigSnapshot(mapOf("is_show_cmp_2" to "false")))
        manager.fetchConfig {}
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.getBoolean("is_show_cmp_2")!!)

        // Keys with neither a default nor a value read as false, 0 and an empty string.
        assertFalse(manager.getBoolean("missing")!!)
        assertEquals(0L, manager.getLong("missing"))
        assertEquals("", manager.getString("missing"))
    }

    @Test
    fun flurrySourceReadsTheLocalizedRecommendations() {
        ConfigClient.instance = ConfigClient()
        // Clearing the static locale name keeps a value left by another test from deciding which
        // entry is read.
        ParamValue.localeName = null
        val value = ParamValue().apply {
            this.value = JSONObject("""{"xx":"other","en":"[\"en\"]","default":"[]"}""")
            type = 2
        }
        @Suppress("UNCHECKED_CAST")
        val appValues = ConfigClient.instance.core.primarySource.valuesByType[ProcessMode.app] as MutableMap<String, Any>
        appValues["recommendations"] = value
        // The value carries "xx", "en" and "default" entries; under Robolectric's default English
        // locale the test expects the "en" entry.
        assertEquals("[\"en\"]", FlurryConfigSource().getString("recommendations"))
    }
}
