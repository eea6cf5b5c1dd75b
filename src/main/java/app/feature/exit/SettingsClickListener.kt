/*
 * Navigates up from the settings fragment through Analytics whenever the attached view is clicked.
 */
package app.feature.exit

import analytics.Analytics
import android.view.View
import com.ixlefen.challenge.faceemoji.ui.NewSettingsFragment

class SettingsClickListener(private val fragment: NewSettingsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        Analytics.navigateUp(fragment)
    }

}
