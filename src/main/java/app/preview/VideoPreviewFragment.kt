/*
 * Plays one video taken from its arguments in a player view. onViewCreated builds a new player,
 * attaches it and a seek dispatcher to the view, and prepares the URI if one is given.
 * onDestroyView stops and releases that player. playWhenReady starts true, so the first view
 * begins playing once ready. It is set to false on destroy, so a view recreated by the same
 * fragment instance is prepared paused.
 */
package app.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ixlefen.challenge.faceemoji.R
import app.ui.binding.PlayerBinding

const val AGR_VIDEO_URI = "AGR_VIDEO_URI"

class VideoPreviewFragment : Fragment() {

    private var binding: PlayerBinding? = null
    private var player: SimpleExoPlayer? = null
    private var playWhenReady = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_video_preview, container, false)
        val binding = PlayerBinding.bind(view)
        this.binding = binding
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player lives only as long as the view: each onViewCreated builds a new one, so each
        // must be released here.
        player?.stop()
        player?.release()

        playWhenReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two-second seek increments; the builder may be used only once.
        // (ExoPlayer 2.14 keeps the increments in the view's control dispatcher.)
        val builder = SimpleExoPlayer.Builder(requireContext())
        val seekIncrements = DefaultControlDispatcher(2000L, 2000L)
        val exoPlayer = builder.build()
        binding!!.playerView.player = exoPlayer
        binding!!.playerView.setControlDispatcher(seekIncrements)
        player = exoPlayer


        // Without a URI argument the player stays empty and is never prepared.
        arguments?.getParcelable<Uri>(AGR_VIDEO_URI)?.let { uri ->
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(uri)
            val mediaItem = itemBuilder.build()
            player?.setMediaItems(listOf(mediaItem))
            player?.setPlayWhenReady(playWhenReady)
            player?.prepare()
        }
    }
}
