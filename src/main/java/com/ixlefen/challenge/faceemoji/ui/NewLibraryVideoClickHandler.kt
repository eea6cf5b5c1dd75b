/*
 * Handles a tap on a video in the new library list by logging analytics, then opening the trending
 * preview with that video packed into the destination's argument bundle.
 */
package com.ixlefen.challenge.faceemoji.ui

import analytics.Analytics
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import nav.NavHelper
import app.feature.exit.TrendingPreviewArgs

class NewLibraryVideoClickHandler(private val fragment: NewLibraryFragment) : Function1<ExpertVideoItem, Unit> {
    override fun invoke(video: ExpertVideoItem) {
        // The main_action event carries the tapped video's id as a string and is logged before the
        // try, so it is recorded even when the later steps throw.
        Analytics.logEvent(
            fragment,
            "main_action",
            hashMapOf("video_id" to video.id.toString())
        )
        try {
            Analytics.logEvent(fragment, "main_click_video_trending", null)
            val id = R.id.trendingPreviewFragment
            val bundle = TrendingPreviewArgs(video, null).toBundle()
            NavHelper.findNavController(fragment.requireActivity()).navigate(id, bundle, null)
        } catch (ignored: Exception) {
        }
    }
}
