package adcore

import adconfig.AdItem
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdMobBannerFactory
import app.ads2.BannerViewFactory

/** Shows a placement's banner in a container; premium users get none and the container is hidden. */
class BannerController(private val manager: AdManager) {
    fun loadAndShowBanner(activity: FragmentActivity, placement: String, container: FrameLayout, callback: Any?) =
        loadAndShowBottomBanner(activity, placement, container, null, callback)

    /** [collapsible] ("bottom") asks AdMob for a collapsible banner. */
    fun loadAndShowBottomBanner(activity: FragmentActivity, placement: String, container: ViewGroup, collapsible: String?, callback: Any?) {
        // The container is hidden when ads are off.
        if (manager.config.adsDisabled) container.visibility = View.GONE
        else show(activity, container, manager.items(placement), collapsible)
    }

    /** Shows the first unit's banner; when it fails to load, the next unit's replaces it. */
    private fun show(activity: Activity, container: ViewGroup, items: List<AdItem>, collapsible: String?) {
        // Cleared on every try, so a failed unit's view gives way to the next one.
        container.removeAllViews()
        // With no units left the container stays empty but keeps its visibility.
        val item = items.firstOrNull() ?: return
        val next = { show(activity, container, items.drop(1), collapsible) }
        val view = if (item.network == AdManager.ADMOB) {
            AdMobBannerFactory(null, item.unitId).createView(activity, object : adapi.BannerCallback {
                // A failure may come after the view was added; next() then clears it.
                override fun onAdFailed() = next()

                // Nothing to do on load: the view is already in the container.
                override fun onAdLoaded(factory: adapi.BannerViewFactory) {}
            }, collapsible)
        } else {
            BannerViewFactory(item.unitId).createView(activity, object : app.ads.callbacks.BannerCallback {
                override fun onAdFailedToLoad() = next()

                override fun onAdLoaded(loader: app.ads.callbacks.BannerLoader) {}
            }, collapsible)
        }
        // No view at all counts as a failure and moves on to the next unit.
        container.addView(view ?: return next())
        container.visibility = View.VISIBLE
    }
}
