/*
 * The renderer is built once in onCreate and outlives view recreation, while the camera helper,
 * frame bitmap and preview belong to each view. A 40 ms handler tick draws camera frames into one
 * reused bitmap. The renderer's callbacks hide the controls, queue captures and, on completion,
 * save a PNG and switch to the result pager. onDestroyView clears everything posted on the
 * handler.
 */
package com.ixlefen.challenge.faceemoji.ui.camera

import analytics.Analytics
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.collage.CollageCallback
import app.collage.CollageRenderer
import app.feature.exit.LevelSelectorSheet
import app.preview.MediaPagerAdapter
import com.camera.helper.CameraHelper
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.songselector.SongPresentationModel
import level.LevelSelectListener
import songselect.SelectSongFragmentArgs
import java.io.File

/**
 * The camera screen: burns the collage overlay (CollageRenderer) into the camera's frames, takes
 * the level from LevelSelectorSheet and the music from the song selector, captures a frame each
 * time the renderer is ready, and shows the finished collage in the result preview. Back returns
 * to Home on its filter chooser tab.
 */
class CameraFragment : Fragment(), LevelSelectListener {
    /**
     * Must be 1 to 3, since showLevel reads LEVEL_NAMES[level - 1]; the default 1 shows the first
     * name.
     */
    private var level = 1
    private var selectedSong: SongPresentationModel? = null
    /**
     * Set once a collage is saved. Being a field, it survives view recreation, and while it is
     * non-null onViewCreated shows the result instead of starting the tick.
     */
    private var collageUri: Uri? = null
    lateinit var renderer: CollageRenderer
        private set
    private var camera: CameraHelper? = null
    private var frame: Bitmap? = null
    private var preview: ImageView? = null
    /**
     * A main-looper handler, so the tick, captures and UI updates all run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val frameTick = object : Runnable {
        override fun run() {
            drawFrame()
            // Reschedules itself every 40 ms until showResult or onDestroyView removes it.
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }
    /**
     * Does nothing once the camera is released and the field is null.
     */
    private val capture = Runnable { camera?.let { renderer.addFrame(it.nextFrame()) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_collage_badge)!!
        renderer = CollageRenderer(null, icon.toBitmap(48, 48), null)
        // Attached once per fragment, since the renderer outlives each view.
        renderer.callback = collageCallback
        // Registered in onCreate so a result sent while this fragment is off screen still arrives.
        // showSong uses view?., so without a view the song is only stored.
        setFragmentResultListener("CAMERA_REQUEST_SELECT_SONG") { _, result ->
            selectedSong = result.getParcelable("CAMERA_REQUEST_SELECT_SONG_RESULT")
            showSong()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The capture size follows orientation: 1280x720 in landscape, otherwise 720x1280.
        val camera = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            CameraHelper(1280, 720)
        } else {
            CameraHelper(720, 1280)
        }
        this.camera = camera
        // Matches the camera size and is redrawn in place on every tick.
        val frame = Bitmap.createBitmap(camera.width, camera.height, Bitmap.Config.ARGB_8888)
        this.frame = frame
        // Resizes only when idle, so a session still running after view recreation keeps its size.
        if (!renderer.isRunning) renderer.onSizeChanged(camera.width, camera.height)
        // Renderer invalidations redraw at once, on top of the tick.
        renderer.onInvalidate = Runnable { drawFrame() }
        preview = view.findViewById<ImageView>(R.id.cameraPreview)!!.apply { setImageBitmap(frame) }

        view.findViewById<View>(R.id.btnLevel)!!.setOnClickListener {
            // The sheet opens with the current level as its default.
            LevelSelectorSheet(this).apply { arguments = bundleOf("AGR_LEVEL_DEFAULT" to level) }
                .show(childFragmentManager, "LevelSelectorSheet")
        }
        view.findViewById<View>(R.id.btnSong)!!.setOnClickListener {
            findNavController().navigate(
                R.id.songSelectorFragment,
                SelectSongFragmentArgs(selectedSong?.song?.songId ?: -1L).toBundle()
            )
        }
        view.findViewById<View>(R.id.btnStart)!!.setOnClickListener { renderer.start() }
        // Hides the controls if a session is already running, for example after a rotation
        // mid-session.
        view.findViewById<View>(R.id.cameraControls)!!.isVisible = !renderer.isRunning
        showLevel()
        showSong()

        // The result navigates to a fresh Home with fromCamera true. Popping up to Home
        // inclusively removes the old Home entry first.
        Analytics.onResult(this) {
            findNavController().navigate(
                R.id.homeFragment,
                bundleOf("fromCamera" to true),
                NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
            )
        }

        // Exactly one of the two starts: the saved result, or the live frame tick.
        if (collageUri != null) showResult(view) else handler.post(frameTick)
    }

    /** Draws the camera's next frame with the collage overlay on top, while a session runs. */
    private fun drawFrame() {
        // Returns quietly once onDestroyView has cleared the camera or the frame.
        val camera = camera ?: return
        val frame = frame ?: return
        // Black shows wherever the camera frame does not cover the bitmap.
        frame.eraseColor(Color.BLACK)
        val canvas = Canvas(frame)
        canvas.drawBitmap(camera.nextFrame(), 0f, 0f, null)
        if (renderer.isRunning) renderer.onDraw(canvas)
        // The bitmap changed in place, so the ImageView must be told to redraw.
        preview?.invalidate()
    }

    private fun showLevel() {
        view?.findViewById<TextView>(R.id.btnLevel)?.text = getString(LEVEL_NAMES[level - 1])
    }

    private fun showSong() {
        view?.findViewById<TextView>(R.id.btnSong)?.text =
            selectedSong?.song?.title ?: getString(R.string.camera_song)
    }

    /** The collage page of the result preview; the camera stand-in records no video for page 0. */
    private fun showResult(view: View) {
        // Stops the live preview while the result shows.
        handler.removeCallbacks(frameTick)
        val pager = view.findViewById<ViewPager2>(R.id.resultPager)!!
        // The adapter is built only once per pager, so a repeated call keeps the user's page. The
        // pager opens on page 1 without animation.
        if (pager.adapter == null) {
            pager.adapter = MediaPagerAdapter(
                Uri.EMPTY, collageUri, true, childFragmentManager, viewLifecycleOwner.lifecycle, null
            )
            pager.setCurrentItem(1, false)
        }
        pager.isVisible = true
    }

    override fun onLevelSelected(level: Int) {
        this.level = level
        // The level also sets the renderer's text style.
        renderer.textStyle = level
        showLevel()
    }

    /** The renderer's session events (a member, since Fragment has its own onStart). */
    private val collageCallback = object : CollageCallback {
        override fun onStart() {
            view?.findViewById<View>(R.id.cameraControls)?.isVisible = false
        }

        /** Ready for the next capture: the camera's next frame is taken. */
        override fun onFinished() {
            // Posted instead of called directly, so the capture runs after the callback returns.
            handler.post(capture)
        }

        override fun onComplete(collage: Bitmap?) {
            // Runs first on both paths, including a null collage.
            renderer.finish()
            // A detached fragment has no cache directory to write to, so nothing is saved.
            val context = context ?: return
            // A null collage brings the controls back for another try.
            if (collage == null) {
                view?.findViewById<View>(R.id.cameraControls)?.isVisible = true
                return
            }
            // A timestamped name keeps files apart, and use closes the stream. PNG is lossless, so
            // the quality value 100 has no effect.
            val file = File(context.cacheDir, "collage_${System.currentTimeMillis()}.png")
            file.outputStream().use { collage.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Stored before display, so a later view recreation shows the result too.
            collageUri = Uri.fromFile(file)
            // With no view, the result appears on the next onViewCreated.
            view?.let { showResult(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending tick and capture.
        handler.removeCallbacksAndMessages(null)
        renderer.onInvalidate = null
        preview = null
        // Released here; the next onViewCreated creates a new camera.
        camera?.release()
        camera = null
        frame = null
    }

    companion object {
        /**
         * 40 ms per tick gives about 25 frames per second.
         */
        private const val FRAME_INTERVAL_MS = 40L
        /**
         * The order matches levels 1, 2 and 3.
         */
        private val LEVEL_NAMES = intArrayOf(R.string.level_easy, R.string.level_normal, R.string.level_hard)
    }
}
