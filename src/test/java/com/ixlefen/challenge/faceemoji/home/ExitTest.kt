/*
 * Presses Back on Home and follows the sheets that appear. While the app is not rated, Back shows
 * the rating prompt, and Later there leads to the exit sheet. Exit then swaps in the exit screen
 * and finishes the activity a few looper rounds later. Once the rate flag is set, Back opens the
 * exit sheet directly.
 */
package com.ixlefen.challenge.faceemoji.home

import app.feature.exit.ExitAppBottomSheet
import app.ratedialog.RateAppPromptSheet
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.back
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.home
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.shown
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.startHome
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.ui.ExitFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back on Home asks for a rating until the app is rated, then the exit sheet; Exit closes. */
@RunWith(RobolectricTestRunner::class)
class ExitTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun backAsksForARatingThenExitClosesTheApp() {
        val activity = startHome()
        back(activity)
        click(shown<RateAppPromptSheet>(home(activity)).requireView(), R.id.btn_later)
        click(shown<ExitAppBottomSheet>(home(activity)).requireView(), R.id.btn_exit)
        assertTrue(mainFragment(activity) is ExitFragment)
        // The activity does not finish at once; the test expects it to be finishing only after
        // four more idle rounds.
        assertFalse(activity.isFinishing)
        TrendingTestSupport.idle(4)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratedAppGoesStraightToTheExitSheet() {
        // commit writes the flag synchronously, so it is stored before Home starts and reads it.
        HomeTestSupport.prefs("RateAppSettingPref").edit().putBoolean("PREF_HAS_RATE_APP", true).commit()
        val activity = startHome()
        back(activity)
        val fragments = home(activity).childFragmentManager.fragments
        assertTrue(fragments.any { it is ExitAppBottomSheet })
        assertFalse(fragments.any { it is RateAppPromptSheet })
    }
}
