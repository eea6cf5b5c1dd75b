/*
 * Releases the fragment's player, then navigates to the purchase success screen with no arguments.
 */
package app.feature.exit

import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment
import common.navigate

class TrendingPurchaseAction(val fragment: TrendingPreviewFragment) : Function0<Unit> {
    override fun invoke() {

        fragment.playerHelper.release()
        fragment.navigate(R.id.purchaseSuccessFragment, null)
    }
}
