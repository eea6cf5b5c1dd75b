/*
 * Wraps a row of star views in a LinearLayout. It inflates the star group and hands its container
 * to a StarRatingController. As that controller's listener, it stores each 1-based rating as a
 * Float and forwards it as an Int to onRateListener.
 */
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixlefen.challenge.faceemoji.R

class ApplicationRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0), StarRatingController.OnRateListener {

    override fun onRate(rating: Int) {
        this.rating = rating.toFloat()
        onRateListener?.invoke(rating)
    }

    var onRateListener: ((rate: Int) -> Unit)? = null
    /**
     * Only onRate writes this in the shown code; assigning it directly does not select any star.
     */
    var rating: Float = 0f


    init {
        inflate(context, R.layout.star_group, this)
        val rateGroup = findViewById<ViewGroup>(R.id.llCustomRating)!!
        val starRatingController : StarRatingController = StarRatingController(rateGroup)
        starRatingController.rateListener = this
    }
}
