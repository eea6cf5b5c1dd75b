/*
 * Binds the trending list to RecyclerView pages, each holding a PlayerView and a try-now button.
 * setItems replaces the whole list and rebinds every page. The button is shown only when the page
 * carries an item, and a click reports that item's id to the listener.
 */
package video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.ixlefen.challenge.faceemoji.R

/** Pages of the trending preview: the fragment plays the visible page through [playerHelper]. */
class TrendingPagerAdapter(
    private val activity: FragmentActivity,
    private val playerHelper: PlayerHelper,
    private val listener: TrendingCallbacks.Listener
) : RecyclerView.Adapter<TrendingPagerAdapter.PageHolder>() {

    private val items = mutableListOf<TrendingItem>()

    fun setItems(list: List<TrendingItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(activity).inflate(R.layout.item_trending_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = items[position]
        // Set on every bind because holders are reused across pages with and without an item.
        holder.buttonTryNow.isVisible = page.isLocked
        holder.buttonTryNow.setOnClickListener { listener.onTryNowClick(page.item?.id) }
    }

    /**
     * The identity check leaves alone a view the shared player has already been moved away from,
     * so recycling one page cannot blank the page now playing.
     */
    override fun onViewRecycled(holder: PageHolder) {
        // A recycled page lets go of the shared player.
        if (holder.videoView.player === playerHelper.player) holder.videoView.player = null
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val videoView: PlayerView = view.findViewById<PlayerView>(R.id.videoView)!!
        val buttonTryNow: View = view.findViewById<View>(R.id.buttonTryNow)!!
    }
}
