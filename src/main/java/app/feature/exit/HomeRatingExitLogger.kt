/*
 * Logs which star rating was tapped in the exit rating dialog, and logs nothing when the fragment
 * has no context.
 */
package app.feature.exit

import com.ixlefen.challenge.faceemoji.ui.HomeFragment
import common.logEvent

class HomeRatingExitLogger(val fragment: HomeFragment) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val rating = (obj as Number).toInt()
        fragment.context?.let {
            // Values 1 to 4 map to their own event names, and anything else, such as 5 or 0, logs
            // the five star event.
            val eventName = when (rating) {
                1 -> "dialog_rating_exit_click_onestar"
                2 -> "dialog_rating_exit_click_twostar"
                3 -> "dialog_rating_exit_click_threestar"
                4 -> "dialog_rating_exit_click_fourstar"
                else -> "dialog_rating_exit_click_fivestar"
            }
            it.logEvent(eventName, null)
        }
    }
}
