/*
 * Opens each rating dialog the way a user reaches it, from the settings screen's rate and feedback
 * rows or by pressing back on Home. Each test taps a position in the rating bar, then checks the
 * button state, the pinned drawable, the preference writes and the side effects. rate() and
 * starImage() work on any dialog root because the dialogs use the same llCustomRating and imgStar
 * ids.
 */
package com.ixlefen.challenge.faceemoji.home

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ratedialog.RateAppDialog
import app.ratedialog.RateAppFeedbackSheet
import app.ratedialog.RateAppPromptSheet
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.back
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.home
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.prefs
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.shown
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.startHome
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.tab
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rating dialogs with their star/emoji bars. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    private fun rate(root: View, stars: Int) {
        // stars is 1-based, so rate(root, 5) clicks child index 4; a value outside 1 to the child
        // count gives a null child and a crash.
        root.findViewById<ViewGroup>(R.id.llCustomRating)!!.getChildAt(stars - 1).performClick()
        TrendingTestSupport.idle()
    }

    /** Which of the five pinned rating drawables the star image shows. */
    private fun starImage(root: View) = shadowOf(root.findViewById<ImageView>(R.id.imgStar)!!.drawable).createdFromResId

    /**
     * Taps the settings button of the tab Home opens on, making settings the main fragment and the
     * host of the rate and feedback dialogs.
     */
    private fun openSettings(activity: MainActivity) = click(tab(activity).requireView(), R.id.btnSetting)

    @Test
    fun fiveStarsMarkTheAppRatedAndOpenTheStore() {
        val activity = startHome()
        openSettings(activity)
        click(mainFragment(activity).requireView(), R.id.tvRate)
        val root = shown<RateAppDialog>(mainFragment(activity)).requireView()
        // The rate button starts disabled and is enabled only once a rating is picked.
        assertFalse(root.findViewById<View>(R.id.btnRate)!!.isEnabled)
        rate(root, 5)
        assertTrue(root.findViewById<View>(R.id.btnRate)!!.isEnabled)
        assertEquals(2131231398, starImage(root))
        click(root, R.id.btnRate)
        // A five-star submit marks the app rated.
        assertTrue(prefs("RateAppSettingPref").getBoolean("PREF_HAS_RATE_APP", false))
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun lowRatingOnTheExitPromptToastsAndCounts() {
        val activity = startHome()
        // Back on Home shows the rating prompt sheet instead of leaving the app.
        back(activity)
        val root = shown<RateAppPromptSheet>(home(activity)).requireView()
        rate(root, 2)
        assertEquals(2131231395, starImage(root))
        click(root, R.id.btn_rate)
        // Two stars give the two-star toast, count one low rating and leave the app unrated.
        assertEquals(activity.getString(R.string.msg_rating_2_stars), ShadowToast.getTextOfLatestToast())
        assertEquals(1, prefs("RateAppSettingPref").getInt("PREF_RATE_LOW_COUNT", 0))
        assertFalse(prefs("RateAppSettingPref").getBoolean("PREF_HAS_RATE_APP", false))
        // The activity keeps running even though the prompt was reached through back.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun feedbackSheetNoThanksCloses() {
        val activity = startHome()
        openSettings(activity)
        click(mainFragment(activity).requireView(), R.id.tvFeedback)
        val settings = mainFragment(activity)
        click(shown<RateAppFeedbackSheet>(settings).requireView(), R.id.buttonNoThanks)
        // No Thanks must dismiss the sheet, leaving no RateAppFeedbackSheet in settings' child
        // fragment manager.
        assertTrue(settings.childFragmentManager.fragments.none { it is RateAppFeedbackSheet })
    }
}
