/*
 * Walks one full camera session on the real screens: the FAB opens the camera, Start hides the
 * controls, the collage renderer runs until the result pager appears, and Back returns to Home.
 * The renderer's package is instrumented so its clock advances with the looper's. That is what
 * lets idleUntil push a whole session through in simulated time.
 */
package com.ixlefen.challenge.faceemoji.camera

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.preview.AGR_IMAGE_URI
import app.preview.ImagePreviewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.find
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.idleUntil
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.openCamera
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** FAB -> camera screen; a session of four camera frames ends in the collage preview; back -> Home. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.collage"]) // the renderer's clock follows the looper's
class CameraTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun cameraSessionEndsInTheCollagePreviewAndBackOpensTheFilterChooser() {
        val (activity, camera) = openCamera()
        assertEquals(R.id.cameraFragment, mainNav(activity).currentDestination!!.id)
        val pager = find<ViewPager2>(camera.requireView(), R.id.resultPager)
        // The result pager stays hidden until a session has produced its results.
        assertFalse(pager.isVisible)

        HomeTestSupport.click(camera.requireView(), R.id.btnStart)
        assertFalse(find<View>(camera.requireView(), R.id.cameraControls).isVisible)
        // idleUntil gives up silently after 30 rounds, so the assertion below is the one that
        // fails if the session never ends.
        idleUntil(30) { pager.isVisible }

        assertTrue(pager.isVisible)
        // Page 1 is expected to hold the collage. Its preview argument points at a file, and a
        // non-zero length shows the collage was actually written.
        assertEquals(1, pager.currentItem)
        val page = camera.childFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        val collage = File(page.requireArguments().getParcelable<Uri>(AGR_IMAGE_URI)!!.path!!)
        assertTrue(collage.length() > 0)

        HomeTestSupport.back(activity)
        assertEquals(R.id.homeFragment, mainNav(activity).currentDestination!!.id)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        // Back lands on Home with the filter chooser tab selected and exactly one Home entry on
        // the back stack, so returning does not stack a second Home.
        assertEquals(R.id.actionHomeFilterChooser, bar.selectedItemId)
        assertEquals(1, mainNav(activity).backStack.count { it.destination.id == R.id.homeFragment })
    }
}
