/*
 * Records the rating dialog's later choice as an analytics event, then opens the exit sheet on the
 * home fragment.
 */
package app.feature.exit

import com.ixlefen.challenge.faceemoji.ui.HomeFragment
import common.logFragmentEvent

class HomeLaterAction(val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logFragmentEvent("dialog_rating_exit_click_later", null)
        fragment.showExitSheet()
    }
}
