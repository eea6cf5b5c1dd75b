package app.preview

import ac.d0_2
import ac.x0_2
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlefen.challenge.faceemoji.R
import app.ui.binding.PlayerBinding

const val AGR_VIDEO_URI = "AGR_VIDEO_URI"

class VideoPreviewFragment : Fragment() {

    private var binding: PlayerBinding? = null
    private var player: x0_2? = null
    /**
     * Starts true and turns false in onDestroyView, so a view recreated in the same instance loads
     * its media without auto-playing.
     */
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
        player?.K()
        player?.E()

        playWhenReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two-second seek increments; the builder may be used only once.
        val builder = x0_2.a_2(requireContext())
        td.a_2.d(!builder.t)
        builder.n = 2000L
        td.a_2.d(!builder.t)
        builder.o = 2000L
        td.a_2.d(!builder.t)
        builder.t = true
        val exoPlayer = x0_2(builder)
        // The player is attached to the view before any media is set.
        binding!!.playerView.player = exoPlayer
        player = exoPlayer


        // Without the URI argument the player is still created and attached, but it gets no media.
        arguments?.getParcelable<Uri>(AGR_VIDEO_URI)?.let { uri ->
            val itemBuilder = d0_2.b_2()
            itemBuilder.b = uri
            val mediaItem = itemBuilder.a()
            player?.H(listOf(mediaItem))
            // Applies the flag tracked across view lifetimes, not a fixed true.
            player?.setPlayWhenReady(playWhenReady)
            player?.a()
        }
    }
}
