/*
 * Checks the settings screen rows and the more-apps list built from the remote "recommendations"
 * value. setUp puts a one-entry JSON array in the remote config, and tearDown clears it before the
 * shared cleanup so the value does not carry into later tests. Back navigation goes through the
 * toolbar's navigation button, not the system back dispatcher.
 */
package com.ixlefen.challenge.faceemoji.home

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.challenge.faceemoji.HorizontalElementView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.startHome
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.tab
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.ui.HomeFragment
import com.ixlefen.challenge.faceemoji.ui.MoreAppFragment
import com.ixlefen.challenge.faceemoji.ui.NewSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings and more apps (the "recommendations" config); HorizontalElementView rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        // A single entry, matching the more-apps test's expectation of exactly one row titled
        // "Other app".
        HomeTestSupport.config(
            "recommendations" to """[{"title":"Other app","icon_url":"","description":"Fun","rate":4.5,
                "size":"9 MB","cover_url":"","package_name":"com.example.other"}]"""
        )
    }

    @After
    fun tearDown() {
        // Cleared before the shared teardown so the recommendations value is gone for whatever
        // runs next.
        HomeTestSupport.config()
        TrendingTestSupport.tearDown()
    }

    private fun toolbarBack(root: View) {
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        TrendingTestSupport.idle()
    }

    @Test
    fun settingsRowsShowTheirStyledTitleAndIcon() {
        val activity = startHome()
        click(tab(activity).requireView(), R.id.btnSetting)
        val row = mainFragment(activity).requireView().findViewById<HorizontalElementView>(R.id.tvMoreApps)!!
        assertEquals("More apps", row.findViewById<TextView>(R.id.textView)!!.text.toString())
        assertNotNull(row.iconSrc)
        // 0xFFFCE4EC is an ARGB literal typed as Long because it exceeds Int.MAX_VALUE, and
        // toInt() keeps the same 32 bits for comparison with the int tint.
        assertEquals(0xFFFCE4EC.toInt(), row.iconBackgroundTint)
    }

    @Test
    fun moreAppsListsTheRecommendationsAndBackLeadsHome() {
        val activity = startHome()
        click(tab(activity).requireView(), R.id.btnSetting)
        click(mainFragment(activity).requireView(), R.id.tvMoreApps)
        val more = mainFragment(activity) as MoreAppFragment
        val list = more.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(1, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // depends on the list having been laid out after idling.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Other app", row.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The first toolbar back goes from more apps to settings.
        toolbarBack(more.requireView())
        assertTrue(mainFragment(activity) is NewSettingsFragment)
        // The second toolbar back goes from settings to Home.
        toolbarBack(mainFragment(activity).requireView())
        assertTrue(mainFragment(activity) is HomeFragment)
    }
}
