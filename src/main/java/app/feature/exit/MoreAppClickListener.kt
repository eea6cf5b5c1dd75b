/*
 * Closes the more-apps screen on any click by having Analytics navigate up from the fragment.
 */
package app.feature.exit

import analytics.Analytics
import android.view.View
import com.ixlefen.challenge.faceemoji.ui.MoreAppFragment

class MoreAppClickListener(private val fragment: MoreAppFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        Analytics.navigateUp(fragment)
    }

}
