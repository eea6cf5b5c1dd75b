/*
 * Turns each child tagged "rate" in a group into one star of a cumulative rating. init gives each
 * star the selector image, its index as id and a delayed pop runnable. onClick selects every star
 * up to the clicked one and reports the 1-based count to rateListener.
 */
package com.bg.common.rate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ratedialog.StarPopRunnable
import com.ixlefen.challenge.faceemoji.R

class StarRatingController(group: ViewGroup) : View.OnClickListener {
    private val stars: MutableList<View?> = ArrayList<View?>()
    var rateListener: OnRateListener? = null

    init {
        val count: Int = group.childCount
        var i = 0

        // Each tagged view's runnable is posted 100 ms after the previous one, starting at 0.
        var timeOut = 0
        while (i < count) {
            val view = group.getChildAt(i)
            if ("rate" == view.tag) {
                if (view is ImageView) view.setImageResource(R.drawable.bg_start_selector)
                // The view's id is its index in the list, read back in onClick
                view.id = this.stars.size
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                view.isSelected = false
                view.setOnClickListener(this)
                stars.add(view)

                view.postDelayed(StarPopRunnable(view), timeOut.toLong())
                timeOut += 100
            }
            i++
        }
    }

    override fun onClick(view: View) {
        val rating = view.id

        // Clicking the third star (id 2) clears animations, selects stars 0, 1 and 2, deselects
        // the rest and reports 3.
        for (i in 0..<this.stars.size) {
            stars.get(i)!!.clearAnimation()
            stars.get(i)!!.isSelected = i <= rating
        }

        if (rateListener != null) {
            rateListener!!.onRate(rating + 1)
        }
    }

    interface OnRateListener {
        fun onRate(rating: Int)
    }
}
