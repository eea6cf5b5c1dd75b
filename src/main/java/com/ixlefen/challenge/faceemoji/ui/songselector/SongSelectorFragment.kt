/*
 * Shows a song picker: a leading "none" row followed by every repository song, with the row
 * matching the incoming selectedSongId pre-selected. Every change goes through updateSongs, which
 * keeps a copy in songs, submits it to the adapter and shows the action button only while the
 * selection differs from the incoming id. The action button hands the selected row to the parent
 * fragment manager as a fragment result and closes the fragment. The lazily created player is
 * paused and resumed with the fragment and released on detach.
 */
package com.ixlefen.challenge.faceemoji.ui.songselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import adapter.SongListAdapter
import app.ui.binding.ButtonListBinding
import kotlin.LazyThreadSafetyMode
import navigation.closeFragment
import navigation.closeFragmentOnBackPress
import repository.SongRepository
import songselect.MusicPlayer
import songselect.SelectSongFragmentArgs
import org.koin.android.ext.android.getKoin

class SongSelectorFragment : Fragment(), View.OnClickListener {
    private val songRepository: SongRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SongRepository>()
    }
    private var binding: ButtonListBinding? = null

    /**
     * Latest list given to updateSongs; onClick and returnSelectedSong read the current selection
     * from it.
     */
    private var songs: ArrayList<SongPresentationModel> = arrayListOf()

    private val args: SelectSongFragmentArgs by navArgs()

    private val player by lazy {
        MusicPlayer(requireContext())
    }

    /**
     * Selecting a row copies every row and marks only those whose song ids match. The none row has
     * a null song, so picking it matches only itself, because each real row has a non-null song.
     */
    private val adapter: SongListAdapter by lazy {
        SongListAdapter(
            selectSong = { songToSelect ->
                updateSongs(
                    songs.mapTo(arrayListOf()) {
                        it.copy(
                            selected = it.song?.songId == songToSelect.song?.songId
                        )
                    }
                )
            },
            player = player
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_song_selector, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.btnNext
        val button = view.findViewById<MaterialButton>(R.id.btnNext)
        if (button != null) {
            missingId = R.id.recyclerView
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
                if (toolbar != null) {
                    val root = view as LinearLayout
                    binding = ButtonListBinding(
                        root,
                        button,
                        recyclerView,
                        toolbar
                    )
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationOnClickListener {
            closeFragment(this)
        }
        binding!!.recyclerView.apply {
            adapter = this@SongSelectorFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }

        // The none row always comes first and counts as selected when the incoming id is -1, the
        // value every lookup here uses for "no song".
        val songStateList = arrayListOf<SongPresentationModel>()
        songStateList.add(
            SongPresentationModel(
                isNoneSong = true,
                song = null,
                selected = args.selectedSongId == -1L
            )
        )

        // This local list shadows the songs field, which is only set by updateSongs.
        val songs = songRepository.getSongs()
        songStateList.addAll(
            songs.map { song ->
                SongPresentationModel(
                    isNoneSong = false,
                    song = song,
                    selected = song.songId == args.selectedSongId
                )
            }
        )

        updateSongs(songStateList)
        binding!!.actionButton.setOnClickListener(this)

        closeFragmentOnBackPress(this) {
            closeFragment(this)
        }
    }

    /**
     * A null argument falls back to the row whose song id (or -1 for the none row) equals the
     * incoming id, so the caller gets its original choice back. The result is still null if no row
     * matches.
     */
    fun returnSelectedSong(
        selectedSong: SongPresentationModel?
    ) {
        parentFragmentManager.setFragmentResult(
            "CAMERA_REQUEST_SELECT_SONG",
            bundleOf(
                "CAMERA_REQUEST_SELECT_SONG_RESULT" to (selectedSong ?: songs.firstOrNull {
                    (it.song?.songId ?: -1L) == args.selectedSongId
                })
            )
        )
        closeFragment(this)
    }

    fun updateSongs(list: ArrayList<SongPresentationModel>) {
        // Keeps its own copy, so later changes to the submitted list do not alter songs.
        this.songs = arrayListOf<SongPresentationModel>().apply {
            addAll(list)
        }
        adapter.submitList(list)
        // Example: with incoming id 5 and the none row selected, the value is -1, which differs
        // from 5, so the button shows. Reselecting song 5 hides it again. With no row selected,
        // the value is also -1.
        binding!!.actionButton.visibility = if(
            (songs.firstOrNull { it.selected }?.song?.songId ?: -1L) != args.selectedSongId
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        player.mediaPlayer.pause()
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on detach rather than in onDestroyView, so the player outlives the view and is
        // freed only when the fragment leaves its host.
        player.apply {
            handler.removeCallbacksAndMessages(null)
            mediaPlayer.stop()
            mediaPlayer.release()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! access after this throws until onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if(player.shouldResume) {
            player.mediaPlayer.start()
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btnNext -> {
                returnSelectedSong(songs.firstOrNull { it.selected })
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
