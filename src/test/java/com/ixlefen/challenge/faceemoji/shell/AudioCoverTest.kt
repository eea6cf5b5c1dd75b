/*
 * Checks that Glide turns an AudioFileCover model into a bitmap through the app's Glide module and
 * MediaMetadataRetriever. CoverRetrieverShadow replaces the retriever under Robolectric: it
 * remembers the path given to setDataSource and returns the bytes the test stored in covers for
 * that path. The test encodes a small one-colour PNG, loads it through Glide off the main thread
 * while pumping the main looper, then checks the size and one pixel.
 */
package com.ixlefen.challenge.faceemoji.shell

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import com.bumptech.glide.Glide
import cover.AudioFileCover
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Stands in for the platform's media parser: the "embedded" picture of a file is registered by the test. */
@Implements(MediaMetadataRetriever::class)
class CoverRetrieverShadow {
    /**
     * Set by setDataSource, and while it is null getEmbeddedPicture returns null.
     */
    private var path: String? = null

    @Implementation
    fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    fun getEmbeddedPicture(): ByteArray? = covers[path]

    @Implementation
    fun release() {}

    companion object {
        /**
         * Keyed by file path, shared by every shadow instance, and not cleared by this class.
         */
        val covers = mutableMapOf<String, ByteArray>()
    }
}

/**
 * NATIVE graphics makes Bitmap compress, decode and getPixel do real work, so the colour survives
 * the round trip.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CoverRetrieverShadow::class])
class AudioCoverTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun glideLoadsEmbeddedCoverThroughTheModule() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow looks pictures up by path only, so the file's 16 zero bytes do not matter.
        val song = File(context.cacheDir, "song.mp3").apply { writeBytes(ByteArray(16)) }
        val art = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2196F3.toInt()) }
        // Keyed by song.path, the same string AudioFileCover is built from.
        CoverRetrieverShadow.covers[song.path] = ByteArrayOutputStream().also { art.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

        // submit().get() blocks, so it runs on another thread while this one keeps the main looper
        // moving.
        val load = Executors.newSingleThreadExecutor().submit(Callable {
            Glide.with(context).asBitmap().load(AudioFileCover(song.path)).submit().get()
        })
        // Glide answers on the main looper; the first load also sets Glide up (slow under Robolectric).
        val deadline = System.currentTimeMillis() + 60_000
        // Advances looper time 50 ms per pass until the load is done or 60 seconds of wall time
        // pass.
        while (!load.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        // get(1, SECONDS) throws TimeoutException if the load never finished.
        val cover = load.get(1, TimeUnit.SECONDS)
        assertEquals(8, cover.width)
        // Pixel (4, 3) lies inside the 8x6 image, so it must keep the colour written before
        // encoding.
        assertEquals(0xFF2196F3.toInt(), cover.getPixel(4, 3))
    }
}
