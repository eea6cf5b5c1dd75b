/*
 * Shares one ExoPlayer across the trending pages. playVideo builds it on first use, moves its
 * output to the page's PlayerView, and remembers that page's progress bar and ready view. The
 * listener ends the loading display, and TrackerHelper receives plays and errors. release drops
 * the player so the next playVideo builds a new one.
 */
package video

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import tracking.TrackerHelper

/**
 * One looping ExoPlayer for the trending pages: it moves to the page being played, shows the
 * progress bar while loading and the page's button once loading ends.
 */
class PlayerHelper(private val context: Context, private val trackerHelper: TrackerHelper) {

    var player: SimpleExoPlayer? = null
        private set

    private var playerView: PlayerView? = null
    private var progressBar: ProgressBar? = null
    private var readyView: View? = null
    private var videoUrl: String? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Any state other than buffering, such as ready, ended or idle, ends the loading
            // display.
            if (state != Player.STATE_BUFFERING) showLoading(false)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            showLoading(false)
            // videoUrl holds the last URL given to playVideo, so the error is reported against the
            // current page.
            trackerHelper.trackVideoError(videoUrl, error)
        }
    }

    fun playVideo(url: String?, playerView: PlayerView, progressBar: ProgressBar, readyView: View) {
        // Built only when absent, so repeat mode and the listener are set once per player
        // instance.
        val player = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.addListener(listener)
            player = it
        }
        // With no previous view the player is simply attached to the new one.
        PlayerView.switchTargetView(player, this.playerView, playerView)
        this.playerView = playerView
        this.progressBar = progressBar
        this.readyView = readyView
        videoUrl = url
        // A null URL hides the progress bar, shows the ready view, and returns before any media is
        // set.
        showLoading(url != null)
        if (url == null) return
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
        trackerHelper.trackVideoPlay(url)
    }

    fun play(url: String?, playerView: PlayerView, progressBar: ProgressBar, readyView: View) =
        playVideo(url, playerView, progressBar, readyView)

    fun pause() {
        player?.playWhenReady = false
    }

    fun resume() {
        player?.playWhenReady = true
    }

    fun stop() {
        player?.stop()
    }

    fun release() {
        player?.release()
        // Clearing the field makes the next playVideo build a fresh player, and the view is
        // detached from the released one.
        player = null
        playerView?.player = null
        playerView = null
    }

    private fun showLoading(loading: Boolean) {
        progressBar?.isVisible = loading
        readyView?.isVisible = !loading
    }
}
