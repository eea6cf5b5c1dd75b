/*
 * Shows ExpertVideoItem rows inflated from the layout passed in. Each row has a Glide-loaded
 * thumbnail and the item's effect type as its title. setItems hands the list to ListAdapter, which
 * diffs items by id and by equals before updating rows. A tap passes the item bound to that row to
 * onClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem

/** Trending videos (thumbnail + effect name) in [layoutRes] rows; a tap hands the item to [onClick]. */
class VideoGridAdapter(
    @LayoutRes private val layoutRes: Int,
    private val onClick: (ExpertVideoItem) -> Unit
) : ListAdapter<ExpertVideoItem, VideoGridAdapter.Holder>(Diff) {

    /**
     * submitList diffs asynchronously; passing the very same list instance again does nothing.
     */
    fun setItems(list: List<ExpertVideoItem>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.getTypeEffect()
        // Glide.with(view) ties the load to the view's lifecycle, and into() on a recycled view
        // cancels its earlier load, so an old thumbnail does not land on a new row.
        Glide.with(holder.thumbnail).load(item.thumbnail).into(holder.thumbnail)
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every layout passed as layoutRes needs both ids; otherwise the !! throws when the holder
         * is created.
         */
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.ivThumbnail)!!
        val title: TextView = view.findViewById<TextView>(R.id.tvTitle)!!
    }

    private object Diff : DiffUtil.ItemCallback<ExpertVideoItem>() {
        override fun areItemsTheSame(old: ExpertVideoItem, new: ExpertVideoItem) = old.id == new.id
        override fun areContentsTheSame(old: ExpertVideoItem, new: ExpertVideoItem) = old == new
    }
}
