/*
 * Switches Home to its library tab and checks the list against TrendingViewModel's videos, then
 * checks that tapping a row opens TrendingPreviewFragment with that item as its navigation
 * argument. Two more tests check that the settings button on the library tab and on the gallery
 * tab each open NewSettingsFragment.
 */
package com.ixlefen.challenge.faceemoji.home

import androidx.recyclerview.widget.RecyclerView
import app.feature.exit.TrendingPreviewArgs
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.selectTab
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.startHome
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.tab
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.ui.NewSettingsFragment
import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import viewmodel.TrendingViewModel

/** Home's library tab and gallery tab. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun libraryListsTheExpertVideosAndOpensThePreview() {
        val activity = startHome()
        val list = selectTab(activity, R.id.newLibraryFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Reads the activity-scoped view model through Koin, and its videos must be non-null once
        // the library tab has loaded.
        val videos = activity.getViewModel<TrendingViewModel>().videos.value!!
        assertEquals(videos.size, list.adapter!!.itemCount)
        // The second row is tapped and the preview argument must be videos[1], so an off-by-one
        // between row and item fails here.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TrendingTestSupport.idle()
        val preview = mainFragment(activity) as TrendingPreviewFragment
        assertEquals(videos[1], TrendingPreviewArgs.fromBundle(preview.requireArguments()).trendingItem)
    }

    @Test
    fun librarySettingsButtonOpensSettings() {
        val activity = startHome()
        click(selectTab(activity, R.id.newLibraryFragment).requireView(), R.id.btnSetting)
        assertTrue(mainFragment(activity) is NewSettingsFragment)
    }

    @Test
    fun gallerySettingsButtonOpensSettings() {
        val activity = startHome()
        // tab(activity) is the gallery here because Home opens on it, as HomeTest checks.
        click(tab(activity).requireView(), R.id.btnSetting)
        assertTrue(mainFragment(activity) is NewSettingsFragment)
    }
}
