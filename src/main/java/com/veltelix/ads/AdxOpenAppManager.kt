/*
 * Loads and shows an app-open ad for a single Ad Manager unit id, with no fallback list. loadAd
 * either hands back the cached ad or loads a new one, storing the ad and its load time on success
 * and clearing the unit id on failure. The activity lifecycle callbacks track the foreground
 * activity, and the ON_START handler shows the cached ad after 300 ms or reloads the last unit id.
 */
package com.veltelix.ads

import app.ads.callback.AdxFullScreenCallback
import adconfig.AdConfigManager
import adcore.AdManager
import adcore.ResultCallback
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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AdxOpenAppManager(private val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var loadTime: Long = 0
    var adUnitId: String? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd(adUnitId: String?, callback: ResultCallback<AppOpenAd>?) {
        // A null id is reported to the callback before any state changes, so the previously stored
        // adUnitId stays in place.
        if (adUnitId == null) {
            callback?.onError(NullPointerException("Unit id is null or empty"))
            return
        }
        this.adUnitId = adUnitId

        if (canShowAd()) {
            if (appOpenAd != null) {
                callback?.onSuccess(appOpenAd!!)
            }
        } else {
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Storing the ad and its load time lets canShowAd accept this ad for the next
                    // four hours.
                    appOpenAd = ad
                    loadTime = WallClock.currentTimeMillis()
                    callback?.onSuccess(ad)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Clearing the id stops onStart from reloading until loadAd is called with a
                    // new id.
                    this@AdxOpenAppManager.adUnitId = null
                    callback?.onError(NullPointerException("Load ad error ${loadAdError.message}"))
                }
            }
            val request: AdRequest = AdManagerAdRequest.Builder().build()
            AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
            )
        }
    }

    var currentActivity: Activity? = null

    private fun canShowAd(): Boolean {
        // Unlike the admob manager, this check does not call prepare() and has no full-screen
        // flag; an exception leaves ads counted as enabled.
        var isAdsDisabled = false
        try {
            isAdsDisabled =
                AdManager.getInstance(application).run {
                    config.adsDisabled || splashAdHolder.value != null
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val configReady = AdConfigManager.getInstance(application).isReady()
        return appOpenAd != null && configReady && canShowLoadedAd() && !isAdsDisabled
    }

    // A loaded ad is only shown within four hours of loading
    private fun canShowLoadedAd(): Boolean {
        // Example: an ad loaded three hours ago gives 10,800,000 ms, under the 14,400,000 ms
        // limit, so it can be shown.
        val dateDifference = (WallClock.currentTimeMillis() - loadTime)
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < (numMilliSecondsPerHour * 4)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only clears the reference when the destroyed activity is the one currently tracked.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The 300 ms delay reads currentActivity when it runs; with no activity current, nothing
        // is shown.
        if (isStartupAdShown.not() && canShowAd()) {
            val fullScreenCallback = AdxFullScreenCallback(this)
            appOpenAd?.fullScreenContentCallback = fullScreenCallback
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    currentActivity?.let {
                        appOpenAd?.show(it)
                    }
                },
                300
            )
        } else {
            adUnitId?.let {
                // A reload started here passes no callback, so its only effect is updating
                // appOpenAd and loadTime, or clearing adUnitId on failure.
                loadAd(it, null)
            }
        }
    }

    /**
     * These companion fields are shared by every instance in the process.
     */
    companion object {
        var instance: AdxOpenAppManager? = null
        var isStartupAdShown = false
    }
}
