/*
 * Drives MainActivity to Home through HomeTestSupport and checks three things: the bottom
 * navigation bar swaps the fragment in Home's nested tab host, Home's navigation arguments steer
 * where it goes next, and visiting Home writes the expected preference flags. Each test starts
 * from TrendingTestSupport.setUp with an empty remote config, and TrendingTestSupport.tearDown
 * cleans up afterwards.
 */
package com.ixlefen.challenge.faceemoji.home

import android.os.Looper
import app.feature.exit.HomeFragmentArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.prefs
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.selectTab
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.startHome
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.tab
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainNav
import com.ixlefen.challenge.faceemoji.ui.HomeGalleryFragment
import com.ixlefen.challenge.faceemoji.ui.NewLibraryFragment
import com.ixlefen.challenge.faceemoji.ui.TrendingVideoListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home with its tab host, bottom navigation, first-use flag and premium mirror. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        // Called with no pairs, so every remote key reads empty for these tests.
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun homeSwitchesTabsAndKeepsItsFlags() {
        val activity = startHome()
        assertEquals(R.id.homeFragment, mainNav(activity).currentDestination!!.id)
        assertTrue(tab(activity) is HomeGalleryFragment)
        assertTrue(selectTab(activity, R.id.newLibraryFragment) is NewLibraryFragment)
        assertTrue(selectTab(activity, R.id.actionHomeFilterChooser) is TrendingVideoListFragment)
        // The false default makes this fail if Home never wrote the first-in-main flag.
        assertTrue(prefs("app_preferences").getBoolean("PREF_FIRST_IN_MAIN", false))
        // The default is true here, so the check passes only if the premium flag was actually
        // stored as false, not merely absent.
        assertFalse(prefs("AppBillingHelper").getBoolean("PREF_IS_PREMIUM_ACCOUNT", true))
    }

    @Test
    fun leavingHomeBeforeItsVideoUrlOpensTheCameraStaysWhereTheUserWent() {
        val activity = startHome()
        // Opening Home again with a videoUrl makes it start toward the camera, and one looper idle
        // lets that begin.
        mainNav(activity).navigate(R.id.homeFragment, HomeFragmentArgs(videoUrl = "v.mp4").toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        // The user leaves for old settings before the camera step runs.
        mainNav(activity).navigate(R.id.oldSettingsFragment)
        TrendingTestSupport.idle()
        // After idling, the user must still be on settings, so the delayed camera step must not
        // pull them away.
        assertEquals(R.id.oldSettingsFragment, mainNav(activity).currentDestination!!.id)
    }

    @Test
    fun returningFromTheCameraOpensTheFilterChooser() {
        val activity = startHome()
        // fromCamera = true should make Home show the filter-chooser tab instead of the gallery.
        mainNav(activity).navigate(R.id.homeFragment, HomeFragmentArgs(fromCamera = true).toBundle())
        TrendingTestSupport.idle()
        assertTrue(tab(activity) is TrendingVideoListFragment)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        // The hosted fragment and the bar's selected item are both checked so the two stay in
        // step.
        assertEquals(R.id.actionHomeFilterChooser, bar.selectedItemId)
    }
}
