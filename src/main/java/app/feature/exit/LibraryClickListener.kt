/*
 * Dispatches clicks by kind. Kind 0 treats the target as a NewLibraryFragment, logs
 * main_click_setting and then main_action, and navigates to the settings destination. Any other
 * kind passes the target and the clicked view to a static helper.
 */
package app.feature.exit

import analytics.Analytics
import android.view.View
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.NewLibraryFragment
import com.vungle.ads.o0_2
import nav.findNavController

class LibraryClickListener(private val target : Any, private val kind:Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind){
            0->{
                val fragment = target as NewLibraryFragment
                Analytics.logEvent(fragment, "main_click_setting", null)
                Analytics.logEvent(fragment, "main_action",null)
                fragment.requireActivity().findNavController()
                    .navigate(R.id.oldSettingsFragment, null, null)
            }
            else->{
                o0_2.e(target as o0_2, view)
            }
        }
    }


}
