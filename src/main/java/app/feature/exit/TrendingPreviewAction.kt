/*
 * Restarts preview playback of the given URL into the supplied player view, progress bar and
 * placeholder, calling stop before play each time. Nothing happens when the fragment's isInvalid
 * check is true.
 */
package app.feature.exit

import android.view.View
import android.widget.ProgressBar
import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment
import com.google.android.exoplayer2.ui.PlayerView
import common.isInvalid

class TrendingPreviewAction(
    val fragment: TrendingPreviewFragment,
    val videoUrl: String?,
    val playerView: PlayerView,
    val progressBar: ProgressBar,
    val placeholderView: View
) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.isInvalid()) {
            fragment.playerHelper.stop()
            fragment.playerHelper.play(videoUrl, playerView, progressBar, placeholderView)
        }
    }
}
