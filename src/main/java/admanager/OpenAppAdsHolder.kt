package admanager

import adcore.AdManager
import android.app.Application
import android.content.Context
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager

/** The two app-open managers, published by AdManager.getInstance, which starts their first loads. */
class OpenAppAdsHolder(context: Context) {
    /**
     * The cast fails for a context whose application context is not an Application.
     */
    private val application = context.applicationContext as Application
    /**
     * Reuses a manager already published, else makes and publishes one, so each stays single.
     */
    val admobManager = AdmobOpenAppManager.instance
        ?: AdmobOpenAppManager(application).also { AdmobOpenAppManager.instance = it }
    val adxManager = AdxOpenAppManager.instance
        ?: AdxOpenAppManager(application).also { AdxOpenAppManager.instance = it }

    /** AdMob reads its units from the placement; Ad Manager takes the placement's first other unit. */
    fun loadAds(manager: AdManager) {
        admobManager.loadAd(PLACEMENT)
        // Without such a unit, Ad Manager gets a null unit id.
        adxManager.loadAd(manager.items(PLACEMENT).firstOrNull { it.network != AdManager.ADMOB }?.unitId, null)
    }

    companion object {
        const val PLACEMENT = "app_open"
        var instance: OpenAppAdsHolder? = null
    }
}
