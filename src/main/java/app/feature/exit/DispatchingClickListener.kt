/*
 * Dispatches clicks by kind. Kind 0 shows a camera ad from a trending list fragment, kind 1 calls
 * G() on a DeviceAuthDialog, and any other kind passes the target and the view to a static helper.
 */
package app.feature.exit

import ads.AdsUtils
import android.view.View
import androidx.appcompat.widget.PopBackStackRunnable
import com.ixlefen.challenge.faceemoji.ui.TrendingVideoListFragment
import com.facebook.login.DeviceAuthDialog
import com.vungle.ads.o0_2

class DispatchingClickListener(private val target : Any, private val kind:Int):View.OnClickListener{

    override fun onClick(view: View) {
        when(kind){
            0-> {
                val fragment = target as TrendingVideoListFragment
                val activity = fragment.activity
                // A detached fragment has no activity, so the click then does nothing and no ad is
                // shown.
                if (activity != null) {
                    AdsUtils.showCameraAd(
                        activity,
                        PopBackStackRunnable(fragment, 5)
                    )
                }
            }
            1->{
                val fragment = target as DeviceAuthDialog
                val action = DeviceAuthDialog.m
                fragment.G()
            }
            else->{
                o0_2.d(target as o0_2, view)
            }
        }

    }

}
