/*
 * Reacts to a submitted exit rating by logging the star count. A rating above 3 finishes every
 * activity in the task, while 3 or below shows a toast and advances a stored low rating counter.
 */
package app.feature.exit

import android.content.Context
import android.widget.Toast
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.HomeFragment
import common.logFragmentEvent

class HomeRatingResultHandler(val fragment: HomeFragment) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val rating = (obj as Number).toInt()
        fragment.logFragmentEvent("dialog_rating_exit_click_rate", hashMapOf("star" to rating.toString()))
        
        if (rating <= 3) {
            // Any value of 3 or below other than 1 and 2, including 0, gets the three star
            // message.
            val msgRes = when (rating) {
                1 -> R.string.msg_rating_1_star
                2 -> R.string.msg_rating_2_stars
                else -> R.string.msg_rating_3_stars
            }
            Toast.makeText(fragment.requireContext(), fragment.getString(msgRes), Toast.LENGTH_SHORT).show()
        }
        
        if (rating > 3) {
            fragment.requireActivity().finishAffinity()
        } else {
            val ctx = fragment.requireContext()
            val count = ctx.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE).getInt("PREF_RATE_LOW_COUNT", 0)
            // The counter cycles 0, 1, 2, 3, then back to 0 on the next low rating.
            val newCount = if (count == 3) 0 else count + 1
            ctx.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE).edit().putInt("PREF_RATE_LOW_COUNT", newCount).apply()
        }
    }
}
