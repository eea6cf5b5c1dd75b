/*
 * ListAdapter of recommended apps with a row layout chosen by the caller; Diff lets a submitted
 * list update only the rows that changed, and each bound row loads its icon with Glide and opens
 * the store page on tap.
 */
package recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bg.recommendation.ItemRecommendedApp
import com.bumptech.glide.Glide
import com.ixlefen.challenge.faceemoji.R
import util.RatingIntents

/** Rows of recommended apps; a tap opens the app's store page. */
class RecommendedAppAdapter(@LayoutRes private val resourceId: Int) :
    ListAdapter<ItemRecommendedApp, RecommendedAppAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout given as resourceId must contain ivIcon, tvTitle and tvDescription, or these
         * !! lookups throw when the holder is created.
         */
        val icon: ImageView = view.findViewById(R.id.ivIcon)!!
        val title: TextView = view.findViewById(R.id.tvTitle)!!
        val description: TextView = view.findViewById(R.id.tvDescription)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(resourceId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = getItem(position)
        holder.title.text = app.title
        holder.description.text = app.description
        // Loading into the view replaces any earlier Glide request on a recycled row.
        Glide.with(holder.icon).load(app.iconUrl).into(holder.icon)
        holder.itemView.setOnClickListener { RatingIntents.openStorePage(it.context, app.packageName) }
    }

    private object Diff : DiffUtil.ItemCallback<ItemRecommendedApp>() {
        /**
         * Rows are matched by package name, so an app whose text changed keeps its row and is
         * rebound.
         */
        override fun areItemsTheSame(a: ItemRecommendedApp, b: ItemRecommendedApp) = a.packageName == b.packageName
        override fun areContentsTheSame(a: ItemRecommendedApp, b: ItemRecommendedApp) = a == b
    }
}
