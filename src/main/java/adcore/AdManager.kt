package adcore

import adconfig.AdConfigManager
import adconfig.AdItem
import admanager.AdController
import admanager.OpenAppAdsHolder
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.NativeAdWrapper
import app.ads.callbacks.NativeAdCallback
import app.ads.callbacks.NativeLoaderInstance
import app.ads2.NativeAdLoader
import ads.ConsentManager
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.NativeAdView

/**
 * The app's ad orchestration: placements come from AdConfigManager; each placement's enabled
 * units are tried in order ("admob" units through the AdMob layer, others through Ad Manager).
 * Premium users, or a config with ads off, get no ads.
 */
class AdManager(context: Context) {
    /**
     * Application context, so the shared instance holds no activity.
     */
    val context: Context = context.applicationContext

    /**
     * Read on every access, so a purchase or a config change applies at the next check.
     */
    inner class State {
        /** Premium user, or a config that turns ads off. */
        val adsDisabled get() = AdConfigManager.isPremium(context) || AdConfigManager.getInstance(context).getConfig()?.active == false
    }

    /** Only the empty splash map is ever read (AdsUtils.showSplashAd). */
    class SplashAds {
        val ads: Map<String, Any?> = emptyMap()
    }

    /** The splash interstitial while it is held, else null. */
    inner class SplashAd {
        /**
         * Reading leaves the ad in the pool; only showAd removes it.
         */
        val value get() = interstitialAds.adsPool[SplashLoader.PLACEMENT]
    }

    val config = State()
    val interstitialAds = InterstitialAds(this)
    val rewards = RewardAds(this)
    /**
     * The lazy parts are created on first .value; construction builds only the interstitial and
     * reward pools.
     */
    val bannerController = lazy { BannerController(this) }
    val splashLoader = lazy { SplashLoader(this) }
    val splashHolder = lazy { SplashAds() }
    val splashAdHolder = SplashAd()
    val consentManager = lazy { ConsentManager(this.context) }

    val isRewardLoaded get() = rewards.isLoaded

    /**
     * The constructor parameter is checked, so an Activity context starts the rewarded preload at
     * once.
     */
    init {
        (context as? Activity)?.let { prepare(it) }
    }

    /** The enabled units of a placement, in config order. */
    fun items(placement: String): List<AdItem> =
        AdConfigManager.getInstance(context).getConfig()?.placements?.get(placement)?.filter { it.enabled }.orEmpty()

    /** Preloads the rewarded ad unless one is loaded or loading. */
    fun prepare(activity: Activity? = AdmobOpenAppManager.instance?.currentActivity) {
        // With no activity (none current yet), nothing is preloaded.
        if (activity != null) rewards.preload(activity)
    }

    fun showReward(activity: Activity, listener: RewardAds.RewardListener) = rewards.show(activity, listener)

    /** Lets the app-open ad wait while another full-screen ad shows. */
    fun setFullScreenShowing(showing: Boolean) {
        // Does nothing until the app-open manager exists.
        AdmobOpenAppManager.instance?.isFullScreenShowing = showing
    }

    /** Loads the placement's native ad and binds it into [view]; the view is hidden without an ad. */
    fun loadNative(activity: Activity, placement: String, view: NativeAdView) {
        if (config.adsDisabled) view.visibility = View.GONE else loadNative(activity, items(placement), view)
    }

    private fun loadNative(activity: Activity, items: List<AdItem>, view: NativeAdView) {
        // With no units, or all of them failed, the view stays hidden.
        val item = items.firstOrNull() ?: run { view.visibility = View.GONE; return }
        // Each failure drops one unit, so the chain ends after at most items.size tries.
        val next = { loadNative(activity, items.drop(1), view) }
        if (item.network == ADMOB) {
            NativeAdWrapper(item.unitId).loadAd(activity, object : AdController.NativeLoadCallback {
                override fun onAdFailed() = next()
                override fun onAdLoaded(ad: NativeAdWrapper) = bind(ad::bindView, view)
            })
        } else {
            NativeAdLoader(item.unitId).load(activity, object : NativeAdCallback {
                override fun onAdFailedToLoad() = next()
                override fun onAdLoaded(ad: NativeLoaderInstance) = bind(ad::bindView, view)
            })
        }
    }

    /**
     * Binds before showing, so the view is not made visible while empty.
     */
    private fun bind(bindView: (NativeAdView) -> Unit, view: NativeAdView) {
        bindView(view)
        view.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The network name that selects the AdMob classes; every other name goes to Ad Manager.
         */
        const val ADMOB = "admob"
        var instance: AdManager? = null

        /** The shared instance; the first call also publishes the app-open managers and starts their loads. */
        fun getInstance(context: Context): AdManager {
            // The open-app holder is checked on every call, not only when the manager is new.
            val manager = instance ?: AdManager(context).also { instance = it }
            if (OpenAppAdsHolder.instance == null) {
                val holder = OpenAppAdsHolder(context)
                OpenAppAdsHolder.instance = holder
                holder.loadAds(manager)
            }
            return manager
        }
    }
}
