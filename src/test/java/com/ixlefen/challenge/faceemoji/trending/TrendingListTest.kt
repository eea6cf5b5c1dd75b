/*
 * These Robolectric tests cover the trending grid in Home's trending tab and the
 * TrendingVideoSheet. The grid shows its items, an empty list shows the empty state, and a tap in
 * the grid or the sheet opens the preview with the tapped item as its argument.
 * TrendingTestSupport swaps the IO scheduler before each test, drives navigation and runs the main
 * looper.
 */
package com.ixlefen.challenge.faceemoji.trending

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feature.exit.TrendingPreviewArgs
import app.feature.exit.TrendingVideoSheet
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.idle
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RobolectricTestRunner
import viewmodel.TrendingViewModel

/** Trending grid and highlight sheet. */
@RunWith(RobolectricTestRunner::class)
class TrendingListTest {

    @Before
    fun setUp() {
        // Rx IO work runs on the calling thread here, so the list loads before the screen is
        // checked.
        TrendingTestSupport.setUp()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun gridShowsTheList() {
        val activity = TrendingTestSupport.launchHome()
        val view = TrendingTestSupport.openTrendingTab(activity).requireView()
        val grid = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list has four items, and the last one, at position 3, is bound and visible.
        assertEquals(4, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(3)!!.itemView.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.llEmptyState)!!.visibility)
    }

    @Test
    fun emptyListShowsTheEmptyState() {
        val activity = TrendingTestSupport.launchHome()
        val view = TrendingTestSupport.openTrendingTab(activity).requireView()
        // The grid's view model lives in the activity's store: the same instance comes back.
        ViewModelProvider(activity).get(TrendingViewModel::class.java).videos.value = emptyList()
        // Runs the main looper so the LiveData observers apply the empty list to the grid.
        idle()
        assertEquals(0, view.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llEmptyState)!!.visibility)
    }

    @Test
    fun gridItemOpensThePreview() {
        val activity = TrendingTestSupport.launchHome()
        val preview = TrendingTestSupport.openPreview(activity, 1)
        assertEquals(R.id.trendingPreviewFragment, mainNav(activity).currentDestination!!.id)
        // Grid position 1 opens the item with id 2; position 0 gives id 1 in
        // sheetItemOpensThePreview.
        assertEquals(2, TrendingPreviewArgs.fromBundle(preview.requireArguments()).trendingItem!!.id)
    }

    @Test
    fun sheetItemOpensThePreview() {
        val activity = TrendingTestSupport.launchHome()
        val sheet = TrendingVideoSheet()
        // The sheet is shown on the current destination fragment's child manager.
        sheet.show(mainFragment(activity).childFragmentManager, "trending")
        idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // A hidden progress bar means the sheet's list has loaded.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.progressBar)!!.visibility)
        TrendingTestSupport.clickItem(list, 0)
        assertEquals(R.id.trendingPreviewFragment, mainNav(activity).currentDestination!!.id)
        // After navigation, mainFragment is the preview, so its arguments hold the item tapped at
        // position 0, id 1.
        assertEquals(1, TrendingPreviewArgs.fromBundle(mainFragment(activity).requireArguments()).trendingItem!!.id)
        // Opening the preview also removes the sheet.
        assertFalse(sheet.isAdded)
    }
}
