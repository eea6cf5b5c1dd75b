/*
 * Handles a click on the home gallery's settings control: it logs main_click_setting, then
 * navigates the activity's nav controller to the settings destination with no arguments or
 * options.
 */
package app.feature.exit

import analytics.Analytics
import android.view.View
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.HomeGalleryFragment
import nav.findNavController

class HomeSettingsClickListener(private val gallery: HomeGalleryFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        Analytics.logEvent(gallery, "main_click_setting", null)
        gallery.requireActivity().findNavController().navigate(R.id.oldSettingsFragment, null, null)
    }

}
