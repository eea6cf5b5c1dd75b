/*
 * Adapts one untyped target to three listener interfaces. Each callback casts the target to the
 * type it needs: a PlaybackInfo for player events, a TrendingVideoListFragment for toolbar menu
 * clicks, or the target goes straight to a static helper on impressions.
 */
package app.feature.exit

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixlefen.challenge.faceemoji.ui.TrendingVideoListFragment
import com.vungle.ads.internal.e_2
import com.vungle.ads.o0_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import player.PlaybackInfo

class MultiCallbackHandler(private val target: Any) : Toolbar.OnMenuItemClickListener,
    ListenerSet.Event<Any?>, e_2.b_2{

    override fun invoke(value: Any) {
        // Each listener in the set receives the playback parameters of this same PlaybackInfo.
        val playbackInfo = target as PlaybackInfo
        (value as Player.EventListener).onPlaybackParametersChanged(playbackInfo.playbackParameters)
    }

    override fun onImpression(view: View?) {
        o0_2.c(target as o0_2, view)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as TrendingVideoListFragment
        // The menu click is handled exactly as the fragment's own options menu would handle it.
        return fragment.onOptionsItemSelected(item)
    }

}
