/*
 * Lets one Runnable class carry several posted actions. The integer type picks a branch, and that
 * branch casts target to the class it expects before calling into it. A target that does not match
 * its type throws ClassCastException when run. Any type outside 0 to 6 falls through to the last
 * branch.
 */
package app.ads.callback

import com.veltelix.ads.AdxOpenAppManager
import com.veltelix.android.iapv4.billing.BillingDataSource
import com.ixlefen.challenge.faceemoji.ui.DisableExploreSuccessFragment
import com.ixlefen.challenge.faceemoji.ui.RemoveAdsFragment
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.vungle.ads.o0_2
import com.vungle.ads.p_2
import analytics.Analytics

// Runs one of several deferred actions on [target], chosen by [type].
class TaskRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val manager = target as AdxOpenAppManager
                val ad = manager.appOpenAd
                val activity = manager.currentActivity
                // Nothing is shown when no ad is loaded yet or no activity is current.
                if (ad != null && activity != null) {
                    ad.show(activity)
                }
            }
            1 -> {
                val source = target as BillingDataSource
                source.billingClient.startConnection(source)
            }
            2 -> {
                val fragment = target as DisableExploreSuccessFragment
                Analytics.log(fragment, "save_click_back", mapOf("type" to "system"))
                fragment.goToOnboarding()
            }
            3 -> {
                val fragment = target as RemoveAdsFragment
                fragment.goBackSystem()
            }
            4 -> {
                val source = target as DashMediaSource
                // Looks up processManifest(Boolean) by reflection, makes it accessible and calls
                // it with false. The lookup throws NoSuchMethodException if no method has that
                // signature.
                DashMediaSource::class.java.getDeclaredMethod("processManifest", Boolean::class.java).apply { isAccessible = true }.invoke(source, false)
            }
            5 -> {
                val listener = target as com.ironsource.mediationsdk.testSuite.c.a_2
                listener.onUIReady()
            }
            6 -> {
                p_2.a.c(target as p_2)
            }
            else -> {
                o0_2.b.f(target as o0_2)
            }
        }
    }
}
