/*
 * Inflates native_ad_view into itself and looks up each asset view once, at construction. The
 * properties are nullable, so an id missing from the layout gives null instead of an error.
 */
package com.veltelix.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.ixlefen.challenge.faceemoji.R

/** The app's native ad template (layout native_ad_view: native_ad_view holding media_view and the asset views). */
class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Kotlin runs initializers in declaration order, so this block must stay above the properties.
     * Moved below them, every lookup would run before inflation and return null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.native_ad_view, this, true)
    }

    val headlineView: TextView? = findViewById(R.id.ad_headline)
    val bodyView: TextView? = findViewById(R.id.ad_body)
    val callToActionView: TextView? = findViewById(R.id.ad_call_to_action)
    val adTagView: TextView? = findViewById(R.id.ad_advertiser)
    /**
     * Returns the same ad_advertiser view as adTagView.
     */
    val advertiserView get() = adTagView
    val ratingBar: RatingBar? = findViewById(R.id.ad_stars)
    val iconView: ImageView? = findViewById(R.id.ad_app_icon)
}
