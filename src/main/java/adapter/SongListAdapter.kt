/*
 * Binds SongPresentationModel rows into item_song views, each with a title and a radio button; a
 * row with no song shows the song_none string. The adapter never changes the selection itself. A
 * tap only reports the item to selectSong, and the radio buttons move when the caller submits a
 * new list. DiffUtil matches rows by song id and compares their contents with equals.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.songselector.SongPresentationModel
import songselect.MusicPlayer

/** The song selector's rows: "None" then the songs; a tap selects the row and plays its preview. */
class SongListAdapter(
    private val selectSong: (SongPresentationModel) -> Unit,
    private val player: MusicPlayer,
) : ListAdapter<SongPresentationModel, SongListAdapter.SongViewHolder>(Diff) {

    class SongViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvSongTitle)!!
        val selected: RadioButton = view.findViewById(R.id.rbSongSelected)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SongViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false)
    )

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.song?.title ?: holder.itemView.context.getString(R.string.song_none)
        holder.selected.isChecked = item.selected
        // The listener captures the item of this bind; a rebind after a list update replaces it.
        holder.itemView.setOnClickListener {
            // Tapping the already selected row does not restart the preview, but selectSong still
            // runs.
            if (!item.selected) player.play(item.song)
            selectSong(item)
        }
    }

    private object Diff : DiffUtil.ItemCallback<SongPresentationModel>() {
        /**
         * A null song gives a null id, and null equals null, so the None row stays the same row
         * across lists.
         */
        override fun areItemsTheSame(old: SongPresentationModel, new: SongPresentationModel) =
            old.song?.songId == new.song?.songId

        override fun areContentsTheSame(old: SongPresentationModel, new: SongPresentationModel) = old == new
    }
}
