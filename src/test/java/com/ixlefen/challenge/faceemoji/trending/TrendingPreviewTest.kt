/*
 * These Robolectric tests cover the trending preview reached from the grid. The pager must start
 * on the tapped item and play its video, and the guide dialog shows only on the first opening.
 * Paging into a third locked page brings up the retry dialog, whose back button leaves the
 * preview. A premium purchase hides the banner, and "try now" releases the player and opens the
 * camera. Dialogs are counted through ShadowDialog, and navigation goes through
 * TrendingTestSupport.
 */
package com.ixlefen.challenge.faceemoji.trending

import android.Manifest
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feature.exit.VideoGuideDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreService
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.idle
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainNav
import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment
import com.ixlefen.challenge.faceemoji.ui.camera.CameraFragment
import dialogs.RetryDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Trending preview. */
@RunWith(RobolectricTestRunner::class)
class TrendingPreviewTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
    }

    @After
    fun tearDown() {
        // PlayStoreService holds its purchases in a static instance, so a purchase added by
        // premiumHidesTheBanner would otherwise make later tests premium.
        PlayStoreService.clearPurchases()
        TrendingTestSupport.tearDown()
    }

    private fun pager(fragment: TrendingPreviewFragment) = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)!!

    private fun banner(fragment: TrendingPreviewFragment) = fragment.requireView().findViewById<View>(R.id.banner)!!

    /**
     * Only dialogs of the type that are still showing are counted, so a dismissed guide or retry
     * dialog no longer counts.
     */
    private fun shown(type: Class<*>) = ShadowDialog.getShownDialogs().count { type.isInstance(it) && it.isShowing }

    @Test
    fun pagerStartsAtTheChosenItemAndPlaysIt() {
        val activity = TrendingTestSupport.launchHome()
        val preview = TrendingTestSupport.openPreview(activity, 2)
        // Grid position 2 puts the pager on page 2 of the four items.
        assertEquals(2, pager(preview).currentItem)
        assertEquals(4, pager(preview).adapter!!.itemCount)
        val player = preview.playerHelper.player!!
        // Page 2 plays trending_video_3, so the raw resources are numbered from 1.
        assertEquals("android.resource://com.ixlefen.challenge.faceemoji/raw/trending_video_3",
            player.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun guideDialogShowsOnce() {
        val activity = TrendingTestSupport.launchHome()
        TrendingTestSupport.openPreview(activity, 0)
        assertEquals(1, shown(VideoGuideDialog::class.java))
        ShadowDialog.getShownDialogs().first { it is VideoGuideDialog }.findViewById<View>(R.id.container)!!.performClick()
        // A click on the dialog's container dismisses it.
        assertEquals(0, shown(VideoGuideDialog::class.java))
        mainNav(activity).popBackStack()
        idle()
        TrendingTestSupport.openPreview(activity, 1)
        // Reopening the preview after leaving it shows no guide dialog again.
        assertEquals(0, shown(VideoGuideDialog::class.java))
    }

    @Test
    fun thirdLockedPageShowsTheRetryDialog() {
        val activity = TrendingTestSupport.launchHome()
        val preview = TrendingTestSupport.openPreview(activity, 0)
        var page = 0
        // Pages forward until exposureCount reaches 2 or two pages have passed, with no retry
        // dialog allowed along the way. Starting at page 0, the next page is then the one that
        // makes the count 3.
        while (preview.exposureCount < 2 && page < 2) {
            assertEquals(0, shown(RetryDialog::class.java))
            pager(preview).currentItem = ++page
            idle()
        }
        assertEquals(0, shown(RetryDialog::class.java))
        pager(preview).currentItem = ++page
        idle()
        assertEquals(3, preview.exposureCount)
        assertEquals(1, shown(RetryDialog::class.java))
        // Its "back" button closes it and leaves the preview.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRetryBack)!!.performClick()
        // Three seconds let the dialog close and the back navigation settle.
        idle(3)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(mainNav(activity).currentDestination!!.id != R.id.trendingPreviewFragment)
    }

    @Test
    fun premiumHidesTheBanner() {
        // The purchase exists before launch, so the app's first purchases query finds it.
        PlayStoreService.addPurchase("premium", BillingClient.SkuType.INAPP)
        val activity = TrendingTestSupport.launchHome()
        val prefs = activity.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
        // Home mirrors the premium state once the purchases query (a billing thread) answers.
        repeat(100) {
            if (!prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)) {
                Thread.sleep(20)
                idle()
            }
        }
        val preview = TrendingTestSupport.openPreview(activity, 0)
        assertEquals(View.GONE, banner(preview).visibility)
    }

    @Test
    fun tryNowOpensTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = TrendingTestSupport.launchHome()
        val preview = TrendingTestSupport.openPreview(activity, 1)
        // ViewPager2's first child is its internal RecyclerView, and position 1 is the page the
        // preview opened on.
        val page = (pager(preview).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        page.findViewById<View>(R.id.buttonTryNow)!!.performClick()
        idle()
        // Leaving for the camera released the preview's player.
        assertNull(preview.playerHelper.player)
        assertTrue(TrendingTestSupport.mainFragment(activity) is CameraFragment)
    }
}
