/*
 * Skips the camera session by calling the renderer's onComplete with a ready collage, then checks
 * the two result pages. The collage page's expand button moves to the full-screen destination with
 * a black status bar. Its close button returns to the camera with the app's background colour
 * restored. The video page at index 0 is checked for the URI its player holds.
 */
package com.ixlefen.challenge.faceemoji.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import app.preview.ImagePreviewFragment
import app.preview.VideoPreviewFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.find
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.openCamera
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result preview's collage page expands to full screen and closes; its video page plays its URI. */
@RunWith(RobolectricTestRunner::class)
class ResultPreviewTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun collagePageExpandsAndClosesAndVideoPageGetsItsMedia() {
        val (activity, camera) = openCamera()
        // 403x720 matches the collage size the renderer itself produces from four frames.
        camera.renderer.callback.onComplete(Bitmap.createBitmap(403, 720, Bitmap.Config.ARGB_8888))
        TrendingTestSupport.idle()

        val image = camera.childFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        click(image.requireView(), R.id.ivExpand)
        assertEquals(R.id.imagePreviewFullScreenFragment, mainNav(activity).currentDestination!!.id)
        assertEquals(Color.BLACK, activity.window.statusBarColor)

        click(mainFragment(activity).requireView(), R.id.ivClose)
        assertEquals(R.id.cameraFragment, mainNav(activity).currentDestination!!.id)
        assertEquals(activity.getColor(R.color.background), activity.window.statusBarColor)

        val pager = find<ViewPager2>(camera.requireView(), R.id.resultPager)
        assertEquals(1, pager.currentItem)
        // Switching without animation and then idling creates the video page at once, so its
        // fragment can be looked up.
        pager.setCurrentItem(0, false)
        TrendingTestSupport.idle()
        val video = camera.childFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        val player = find<PlayerView>(video.requireView(), R.id.playerView).player!!
        // No video is recorded in this test, and the player is expected to hold Uri.EMPTY.
        assertEquals(Uri.EMPTY, player.currentMediaItem!!.playbackProperties!!.uri)
    }
}
