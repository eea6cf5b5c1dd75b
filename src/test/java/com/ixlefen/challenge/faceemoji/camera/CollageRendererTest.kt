/*
 * Runs the collage renderer without a camera. Host redraws it on an off-screen canvas every 40 ms
 * and answers each onFinished with a gray frame, until it has given the number of captures it was
 * built with. All work is posted to the main looper, and run() advances that looper's clock for a
 * fixed number of simulated seconds, so the self-reposting draw loop stops when the idle does. The
 * tests then read the renderer's frames, labels, state and running flag.
 */
package com.ixlefen.challenge.faceemoji.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import app.collage.CollageCallback
import app.collage.CollageRenderer
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The collage renderer, drawn every 40 ms by a host that captures a frame whenever it is ready. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.collage"]) // the renderer's clock follows the looper's
class CollageRendererTest {

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    private class Host(private val captures: Int) : CollageCallback {
        val renderer = CollageRenderer(null, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888), null)
        val handler = Handler(Looper.getMainLooper())
        var ready = 0
        var completed = false
        var collage: Bitmap? = null
        private val canvas = Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888))
        // Reposts itself every 40 ms, so the looper never runs dry; 20 seconds of idleFor gives
        // about 500 draws.
        private val draw = object : Runnable {
            override fun run() {
                renderer.onDraw(canvas)
                handler.postDelayed(this, 40)
            }
        }

        fun run(seconds: Long) {
            renderer.callback = this
            renderer.textStyle = 2
            renderer.start()
            handler.post(draw)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        }

        override fun onStart() {}

        override fun onFinished() {
            ready++
            if (renderer.frames.size < captures) {
                // The frame is posted rather than added inside the callback, so it arrives after
                // onFinished returns. Once the renderer holds captures frames, no more are given.
                handler.post { renderer.addFrame(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }) }
            }
        }

        override fun onComplete(collage: Bitmap?) {
            completed = true
            this.collage = collage
        }
    }

    @Test
    fun fourFramesEndInTheTwoByTwoCollage() {
        val host = Host(4)
        host.run(20)
        assertEquals(4, host.ready)
        assertTrue(host.completed)
        val collage = host.collage!!
        // Four 720x1280 frames are expected to make a 403x720 collage with one label per frame.
        assertEquals(403, collage.width)
        assertEquals(720, collage.height)
        assertEquals(4, host.renderer.labels.size)
        assertEquals(9, host.renderer.state) // EXIT
    }

    @Test
    fun restartRightAfterFinishStartsClean() {
        val host = Host(4)
        host.run(20)
        // Calling finish straight after a completed session, then start, must leave no frames and
        // no overlay from the old session.
        host.renderer.finish()
        host.renderer.start()
        assertTrue(host.renderer.frames.isEmpty())
        assertFalse(host.renderer.overlayDrawn)
    }

    @Test
    fun fewerThanFourFramesMakeNoCollage() {
        val host = Host(3)
        host.run(20)
        assertFalse(host.completed)
        assertEquals(3, host.renderer.frames.size)
        // ready again after the third frame, and waiting for a fourth
        assertEquals(4, host.ready)
        // With only three frames the renderer stays running, waiting for a fourth that never
        // comes, and onComplete is never called.
        assertTrue(host.renderer.isRunning)
    }
}
