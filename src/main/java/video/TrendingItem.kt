package video

import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem

/** One pager page: a video ([isLocked]) or, with no item, an ad slot. */
class TrendingItem(val item: ExpertVideoItem?, val nativeAd: Any?) {
    /**
     * True whenever an item exists; nativeAd plays no part.
     */
    val isLocked: Boolean get() = item != null
}
