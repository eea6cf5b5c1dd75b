/*
 * Checks the alert dialogs Home shows from the remote force_update and version_info values. Each
 * test sets the config before starting Home. promptOnVisit resets the recorded dialogs first, so a
 * null result means that visit showed none. tearDown clears the config again before the shared
 * cleanup.
 */
package com.ixlefen.challenge.faceemoji.home

import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.config
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.startHome
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Home's update prompts from force_update / version_info. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    @Before
    fun setUp() = TrendingTestSupport.setUp()

    @After
    fun tearDown() {
        config()
        TrendingTestSupport.tearDown()
    }

    /**
     * force decides whether the version_info prompt repeats on every visit or is offered once, as
     * the tests below show.
     */
    private fun versionInfo(force: Boolean) =
        config("version_info" to """{"last_version":999,"new_feature":"Faster","force_update":$force}""")

    /** The message of the dialog Home shows on a fresh visit, or null when none. */
    private fun promptOnVisit(): String? {
        // Without this reset, a dialog from an earlier visit would still be the latest and would
        // hide a missing prompt.
        ShadowAlertDialog.reset()
        startHome()
        return ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }
    }

    @Test
    fun forceUpdateShowsADialogThatCannotBeCancelled() {
        config("force_update" to """{"title":"Update now","des":"Required","package_name":"a.b","cta_action":"Go"}""")
        startHome()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("Update now", shadowOf(dialog).title.toString())
        // A forced update dialog must not be cancelable.
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun optionalUpdateIsOfferedOncePerVersion() {
        versionInfo(force = false)
        assertEquals("Faster", promptOnVisit())
        // A second visit in the same test shows nothing because the optional prompt was already
        // offered for this version.
        assertNull(promptOnVisit())
    }

    @Test
    fun forcedVersionIsOfferedEveryTime() {
        versionInfo(force = true)
        assertEquals("Faster", promptOnVisit())
        // With force_update true in version_info, the same prompt comes back on the second visit.
        assertEquals("Faster", promptOnVisit())
    }

    @Test
    fun unparsableValuesShowNoDialog() {
        // Malformed JSON in either key must show no dialog.
        config("force_update" to "{not json")
        assertNull(promptOnVisit())
        config("version_info" to "{not json")
        assertNull(promptOnVisit())
    }

    @Test
    fun emptyValuesShowNoDialog() {
        // Empty strings for both keys must also show no dialog.
        config("force_update" to "", "version_info" to "")
        assertNull(promptOnVisit())
    }
}
