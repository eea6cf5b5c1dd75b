/*
 * Turns each child tagged "rate" in a group into a single-choice emoji button. init styles the
 * children, numbers them and schedules their pop runnables. onClick selects only the clicked emoji
 * and reports its 1-based position to rateListener.
 */
package com.bg.common.rate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ratedialog.EmojiPopRunnable
import com.ixlefen.challenge.faceemoji.R

class EmojiRatingController(group: ViewGroup) : View.OnClickListener {
    private val stars: MutableList<View?> = ArrayList<View?>()
    var rateListener: OnRateListener? = null

    init {
        // Untagged children are skipped and do not advance the index, so children [rate, divider,
        // rate] get ids 0 and 1.
        val count: Int = group.childCount
        var i = 0

        var timeOut = 0
        while (i < count) {
            val view = group.getChildAt(i)
            if ("rate" == view.tag) {
                if (view is ImageView) view.setBackgroundResource(R.drawable.bg_emoji_item)
                // The view's id is its index in the list, read back in onClick
                view.id = this.stars.size
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                view.isSelected = false
                view.setOnClickListener(this)
                stars.add(view)

                // Delays grow by 100 ms per tagged view (0, 100, 200, ...), so the runnables fire
                // one after another.
                view.postDelayed(EmojiPopRunnable(view), timeOut.toLong())
                timeOut += 100
            }
            i++
        }
    }

    override fun onClick(view: View) {
        val rating = view.id

        // Running animations are cleared, and only the view whose index equals the clicked id
        // stays selected. Clicking the third emoji (id 2) reports 3.
        for (i in 0..<this.stars.size) {
            stars.get(i)!!.clearAnimation()
            stars.get(i)!!.isSelected = (i == rating)
        }

        if (rateListener != null) {
            rateListener!!.onRate(rating + 1)
        }
    }

    interface OnRateListener {
        fun onRate(rating: Int)
    }
}
