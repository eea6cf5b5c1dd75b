/*
 * Handles a tap on a trending grid item by showing the camera ad from the fragment's activity and
 * passing a DispatchRunnable built from the fragment and the video.
 */
package com.ixlefen.challenge.faceemoji.ui

import ads.AdsUtils
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import app.feature.exit.DispatchRunnable

class TrendingVideoItemClickHandler(private val fragment: TrendingVideoListFragment) : Function1<ExpertVideoItem, Unit> {
    override fun invoke(video: ExpertVideoItem) {
        AdsUtils.showCameraAd(
            fragment.requireActivity(),
            DispatchRunnable(0, fragment, video)
        )
    }
}
