/*
 * Hosts the photo step fragment in a bare activity with three photos. It taps the photo view on
 * its left or right quarter and reads the view model's position after each tap. The tap sequence
 * checks that the position starts at 0, moves one step per tap, and stays put at 0 and 2 at the
 * ends.
 */
package com.ixlefen.challenge.faceemoji.camera

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.ui.PhotoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The photo step moves through its photos with taps, clamped at the first and the last. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepTest {

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun stepsStayWithinThePhotos() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photos = arrayListOf(Uri.parse("file:///a.png"), Uri.parse("file:///b.png"), Uri.parse("file:///c.png"))
        val fragment = PhotoFragment().apply { arguments = bundleOf(PhotoFragment.ARG_PHOTOS to photos) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        TrendingTestSupport.idle()

        // Sends a down and an up at the same instant, at a quarter or three quarters of the view's
        // width. It then idles so the position update lands before it is read.
        fun tap(right: Boolean): Int {
            val view = fragment.binding!!.photoView
            val x = view.width * if (right) 0.75f else 0.25f
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0))
            TrendingTestSupport.idle()
            return fragment.getViewModel().currentPosition.value!!
        }

        assertEquals(0, tap(right = false))
        assertEquals(1, tap(right = true))
        assertEquals(2, tap(right = true))
        assertEquals(2, tap(right = true))
        assertEquals(1, tap(right = false))
        // After the taps the photo view ends fully opaque.
        assertEquals(1f, fragment.binding!!.photoView.alpha)
    }
}
