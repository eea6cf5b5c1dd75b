/*
 * Loads and shows an app-open ad whenever the app returns to the foreground. loadAd turns a
 * placement into an ordered list of enabled admob unit ids, and requestAd tries them one at a
 * time; FallbackAdCallback drops a failed unit and retries the rest until the list runs out. The
 * activity lifecycle callbacks keep currentActivity pointing at the activity in front. The
 * ON_START handler shows the cached ad if canShowAd allows it and otherwise reloads for the stored
 * placement. appOpenAd, loadTime, placement and isFullScreenShowing are shared state that
 * canShowAd and onStart read.
 */
package com.veltelix.ads

import app.ads.callback.AdmobAppOpenLoadCallback
import app.ads.callback.AdmobAppOpenResultListener
import app.ads.callback.AdmobFullScreenCallback
import adconfig.AdConfigManager
import adcore.AdManager
import ads.AdConfig
import adcore.ResultCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.WallClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobOpenAppManager(private val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var loadTime: Long = 0
    var placement: String? = null

    /**
     * Registering at construction means currentActivity is tracked from the first activity
     * onwards; onStart still runs only once this object is added as an observer to a Lifecycle.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd(placement: String) {
        // Stored before any checks so onStart can reload this placement later, even if this call
        // ends up requesting nothing.
        this.placement = placement
        val configManager = AdConfigManager.getInstance(application)
        val config = configManager.getConfig()
        var adUnits: List<String> = emptyList()
        // If the config is missing or not ready, adUnits stays empty and the method returns
        // without making a request or calling any callback.
        if (config != null && configManager.isReady()) {
            val placements = config.placements
            if (placements != null && placements.containsKey(placement)) {
                val items = placements[placement]
                if (items != null) {
                    // Example: entries [admob enabled A, another network B, admob disabled C] give
                    // [A]; in test mode A is replaced by the test unit.
                    adUnits = items.filter { it.network == "admob" && it.enabled }
                        .map {
                            // Test mode swaps every unit for the test app open unit
                            if (AdConfig.config!!.isTestMode) "ca-app-pub-3940256099942544/9257395921" else it.unitId
                        }
                }
            }
        }
        if (adUnits.isEmpty()) return
        requestAd(adUnits, AdmobAppOpenResultListener())
    }

    private fun requestAd(adUnits: List<String>, callback: ResultCallback<AppOpenAd>?) {
        if (adUnits.isEmpty()) {
            callback?.onError(NullPointerException("No ads found"))
            return
        }
        // Units are tried in list order, so the first configured entry gets the first load
        // attempt.
        val adUnitId = adUnits.firstOrNull()
        if (adUnitId.isNullOrBlank()) {
            callback?.onError(NullPointerException("No ads found"))
            return
        }
        val fallbackAdCallback = FallbackAdCallback(callback, adUnits, this, adUnitId)
        if (adUnitId == null) {
            fallbackAdCallback.onError(NullPointerException("Unit id is null or empty"))
            return
        }
        // A cached ad that passes every canShowAd check is handed straight to the callback; if any
        // check fails, a fresh load starts even when an ad is already cached.
        if (canShowAd()) {
            if (appOpenAd != null) {
                fallbackAdCallback.onSuccess(appOpenAd!!)
            }
        } else {
            loadCallback = AdmobAppOpenLoadCallback(this, fallbackAdCallback)

            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
            )
        }
    }

    var currentActivity: Activity? = null

    // Retries with the remaining ad units when the current one fails
    private class FallbackAdCallback(
        private val callback: ResultCallback<AppOpenAd>?,
        private val adUnits: List<String>,
        private val manager: AdmobOpenAppManager,
        private val adUnitId: String
    ) :
        ResultCallback<AppOpenAd> {
        /**
         * Example: units [A, B, C] with A failing retry [B, C]; after C fails the list is empty
         * and requestAd reports "No ads found" to the original callback. remove drops only the
         * first copy, so a duplicated unit is tried again.
         */
        override fun onError(e: NullPointerException) {
            val mutableAdUnits = ArrayList(adUnits)
            mutableAdUnits.remove(adUnitId)
            manager.requestAd(mutableAdUnits, callback)
        }

        override fun onSuccess(data: AppOpenAd) {
            callback?.onSuccess(data)
        }
    }

    private fun canShowAd(): Boolean {
        var isAdsDisabled = false
        try {
            // Ads count as disabled when the config says so or a splash ad is held. prepare() runs
            // on every check, and any exception leaves ads counted as enabled.
            isAdsDisabled =
                AdManager.getInstance(application).run {
                    config.adsDisabled || splashAdHolder.value != null
                }
            AdManager.getInstance(application).prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            isAdsDisabled = false
        }

        val configReady = AdConfigManager.getInstance(application).isReady()
        // Every condition must hold: an ad is cached, the config is ready, the ad is under four
        // hours old, ads are not disabled and no full-screen content is flagged as showing.
        return appOpenAd != null && configReady && canShowLoadedAd() && !isAdsDisabled && !isFullScreenShowing
    }

    // A loaded ad is only shown within four hours of loading
    private fun canShowLoadedAd(): Boolean {
        // With loadTime still 0, the difference is the whole wall-clock time, so the check fails
        // until a load time is set. The limit is 14,400,000 ms, so an ad loaded 14,400,001 ms ago
        // is rejected.
        val dateDifference = (WallClock.currentTimeMillis() - loadTime)
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < (numMilliSecondsPerHour * 4)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops a late destroy of an older activity from clearing a newer one
        // that has already resumed.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * While this is true, canShowAd returns false, so onStart neither shows nor reuses the cached
     * ad.
     */
    var isFullScreenShowing = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The ad is shown only while isStartupAdShown is false; once it is true, every start takes
        // the reload branch instead.
        if (isStartupAdShown.not() && canShowAd()) {
            val fullScreenCallback = AdmobFullScreenCallback(this)
            appOpenAd?.fullScreenContentCallback = fullScreenCallback
            // currentActivity is read when the 100 ms delay ends, not when the task is posted; if
            // no activity is current then, nothing is shown.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    currentActivity?.let {
                        appOpenAd?.show(it)
                    }
                },
                100
            )
        } else {
            // If loadAd was never called, placement is null and nothing is loaded.
            placement?.let {
                loadAd(it)
            }
        }
    }

    /**
     * These companion fields are shared by every instance in the process; instance holds a manager
     * that keeps the Application and an Activity reference.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: AdmobOpenAppManager? = null
        var isStartupAdShown = false
    }
}
