/*
 * Casts the picked value to ExpertVideoItem, opens the preview screen from the sheet's parent
 * fragment with that item and no URL, then dismisses the sheet, even when there is no parent.
 */
package app.feature.exit

import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import common.navigate

class ExpertVideoSelectAction(val owner: TrendingVideoSheet) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val item = obj as ExpertVideoItem
        owner.parentFragment?.let {
            it.navigate(R.id.trendingPreviewFragment, TrendingPreviewArgs(item, null).toBundle())
        }
        owner.dismiss()
    }
}
