/*
 * Retries by calling the fragment's try-now handler with a null argument.
 */
package app.feature.exit

import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment

class TrendingRetryAction(val fragment: TrendingPreviewFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onTryNowClick(null)
    }
}
