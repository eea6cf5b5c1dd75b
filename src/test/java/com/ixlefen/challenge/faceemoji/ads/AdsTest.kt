/*
 * Robolectric tests of ads in the running app. Each test writes placements into the remote config,
 * launches MainActivity onto HomeFragment, and checks the banner, paid-event logging, camera
 * interstitial, rewarded ads, native exit ad or app-open ad. An empty unit id gives a placement
 * with no ad loaded. Singletons and purchases are reset before and after every test.
 */
package com.ixlefen.challenge.faceemoji.ads

import adconfig.AdConfigManager
import adcore.AdManager
import adcore.RewardAds
import admanager.OpenAppAdsHolder
import ads.AdsUtils
import ads.RewardCheckRunnable
import android.app.ProgressDialog
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdWrapper
import app.feature.exit.ExitAppBottomSheet
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreService
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView as SdkNativeAdView
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.idle
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.ui.HomeFragment
import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.veltelix.ads.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import prefs.AppPreferences
import rewards.Reward

/** Ads (placements from the remote config "ads_config"; every unit served by the ads stand-in). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() {
        // The support setup runs first, then reset, so each test begins with no ad singletons or
        // purchases and both startup-ad flags false.
        TrendingTestSupport.setUp()
        reset()
    }

    /** The ad singletons and the remote config outlive a test's application: each test starts clean. */
    @After
    fun tearDown() {
        // The observers are removed before the instances are cleared, since the process lifecycle
        // is a process-wide singleton and would otherwise keep calling the old managers.
        AdmobOpenAppManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AdxOpenAppManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        reset()
        HomeTestSupport.config()
        TrendingTestSupport.tearDown()
    }

    private fun reset() {
        AdManager.instance = null
        AdConfigManager.instance = null
        OpenAppAdsHolder.instance = null
        AdmobOpenAppManager.isStartupAdShown = false
        AdxOpenAppManager.isStartupAdShown = false
        // Cleared because premiumGetsNoBannerAndGoesOnAtOnce adds a purchase that would otherwise
        // change the next test's ad checks.
        PlayStoreService.clearPurchases()
    }

    /**
     * Builds the ads_config JSON stored under AdConfigManager.KEY. For example, ads("reward" to
     * "u") gives {"placements":{"reward":[{"network":"admob","unit_id":"u"}]}}, and several pairs
     * are joined by commas inside placements.
     */
    private fun ads(vararg placements: Pair<String, String>) = HomeTestSupport.config(AdConfigManager.KEY to
        placements.joinToString(",", "{\"placements\":{", "}}") { (name, unit) ->
            "\"$name\":[{\"network\":\"admob\",\"unit_id\":\"$unit\"}]"
        })

    private fun launch(): ActivityController<MainActivity> {
        // A saved language is set before launch; the assertion below then requires the launch to
        // settle on HomeFragment.
        AppPreferences(RuntimeEnvironment.getApplication()).setSelectedLanguage("en")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(10)
        assertTrue(mainFragment(controller.get()) is HomeFragment)
        return controller
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Tests write these files to set state the app reads at
     * launch, such as premium status or an earlier rating.
     */
    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, 0)

    private fun banner(activity: MainActivity) = activity.findViewById<FrameLayout>(R.id.banner)!!

    /**
     * The !! requires that launch created the AdmobOpenAppManager instance.
     */
    private fun fullScreenShowing() = AdmobOpenAppManager.instance!!.isFullScreenShowing

    /** A tap on the first trending item: the camera ad, then the preview. */
    private fun tapTrendingItem(activity: MainActivity) {
        val grid = TrendingTestSupport.openTrendingTab(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // findViewHolderForAdapterPosition returns null when position 0 is not laid out, which
        // fails the test at the !!.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun bannerShownOnHome() {
        ads("cls_banner_home" to "home-banner")
        val banner = banner(launch().get())
        assertEquals(View.VISIBLE, banner.visibility)
        // The container's first child is the AdView carrying the configured unit id.
        assertEquals("home-banner", (banner.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun paidEventIsLoggedWithItsValue() {
        ads("cls_banner_home" to "home-banner")
        val adView = banner(launch().get()).getChildAt(0) as AdView
        // Logs are cleared after launch, so only lines written by this paid event are searched.
        ShadowLog.clear()
        // 1,500,000 micros is 1.5 in currency units, which is the value=1.5 expected in the log
        // message.
        adView.onPaidEventListener!!.onPaidEvent(AdValue(1, "USD", 1_500_000))
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("paid_ad_impression") && "value=1.5" in it.msg })
    }

    @Test
    fun cameraInterstitialThenTheContinuation() {
        ads("full_camera" to "camera")
        val activity = launch().get()
        tapTrendingItem(activity)
        // The interstitial shows first while Home stays on screen. After idle(6) it has closed and
        // the preview has opened as the continuation.
        assertTrue(fullScreenShowing())
        assertTrue(mainFragment(activity) is HomeFragment)
        idle(6)
        assertFalse(fullScreenShowing())
        assertTrue(mainFragment(activity) is TrendingPreviewFragment)
    }

    @Test
    fun withNoAdLoadedTheContinuationStillRuns() {
        // The camera placement has no ad loaded, so no full-screen ad shows and the tap goes
        // straight to the preview.
        ads("full_camera" to "")
        val activity = launch().get()
        tapTrendingItem(activity)
        assertFalse(fullScreenShowing())
        assertTrue(mainFragment(activity) is TrendingPreviewFragment)
    }

    @Test
    fun premiumGetsNoBannerAndGoesOnAtOnce() {
        // A premium account, as the last session saved it.
        PlayStoreService.addPurchase("premium", BillingClient.SkuType.SUBS)
        // commit writes synchronously, so the flag is stored before launch reads it.
        prefs("AppBillingHelper").edit().putBoolean("PREF_IS_PREMIUM_ACCOUNT", true).commit()
        ads("cls_banner_home" to "home-banner", "full_camera" to "camera")
        val activity = launch().get()
        // Premium leaves the banner container gone with no AdView added, even though a banner
        // placement is configured.
        assertEquals(View.GONE, banner(activity).visibility)
        assertEquals(0, banner(activity).childCount)
        tapTrendingItem(activity)
        // The camera placement is configured, yet premium skips it and the continuation runs at
        // once.
        assertFalse(fullScreenShowing())
        assertTrue(mainFragment(activity) is TrendingPreviewFragment)
    }

    /**
     * Records each listener call so tests can count rewards and read the failure messages.
     */
    private class Rewards : RewardAds.RewardListener {
        val rewards = mutableListOf<Reward>()
        val failures = mutableListOf<String>()
        override fun onRewarded(reward: Reward) { rewards += reward }
        override fun onFailed(message: String) { failures += message }
    }

    private fun checkReward(activity: MainActivity) = Rewards().also {
        // run is called directly on the test thread; idle(6) then lets later callbacks reach the
        // listener.
        RewardCheckRunnable(ProgressDialog(activity), AdManager.instance!!, activity, it).run()
        idle(6)
    }

    @Test
    fun loadedRewardIsDelivered() {
        ads("reward" to "reward-unit")
        val result = checkReward(launch().get())
        // A loaded reward calls onRewarded exactly once and onFailed never.
        assertEquals(1, result.rewards.size)
        assertTrue(result.failures.isEmpty())
    }

    @Test
    fun rewardNotLoadedFails() {
        ads("reward" to "")
        val result = checkReward(launch().get())
        // The exact failure text is part of what is checked here.
        assertEquals(listOf("Reward not loaded"), result.failures)
        assertTrue(result.rewards.isEmpty())
    }

    @Test
    fun nativeExitAdIsBoundIntoTheExitSheet() {
        // The app is marked as already rated before back is pressed; the test then expects the
        // exit sheet.
        prefs("RateAppSettingPref").edit().putBoolean("PREF_HAS_RATE_APP", true).commit()
        ads("native_exit" to "exit-native")
        val activity = launch().get()
        HomeTestSupport.back(activity)
        val sheet = HomeTestSupport.shown<ExitAppBottomSheet>(HomeTestSupport.home(activity)).requireView()
        val template = sheet.findViewById<NativeAdView>(R.id.nativeAdView)!!
        assertEquals(View.VISIBLE, template.visibility)
        // The headline comes from the native ad bound for the exit-native placement.
        assertEquals("Test Ad", template.headlineView!!.text.toString())
        assertTrue(template.findViewById<SdkNativeAdView>(R.id.native_ad_view)!!.nativeAd != null)
        // An ad with a star rating shows its stars in place of the advertiser text.
        NativeAdWrapper("exit-native").apply { nativeAd = object : NativeAd() { override fun getStarRating() = 4.0 } }.bindView(template)
        // The Double 4.0 from getStarRating reaches the RatingBar as 4f.
        assertEquals(4f, template.ratingBar!!.rating)
    }

    /** The process goes to the background and comes back (ProcessLifecycleOwner's ON_STOP, ON_START). */
    private fun leaveAndReturn(controller: ActivityController<MainActivity>) {
        // The cast lets the test push process events directly with handleLifecycleEvent.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The activity stops before the process ON_STOP, and restarts and resumes before the
        // process ON_START, matching the order of a real trip to the background and back.
        controller.pause().stop()
        idle()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.restart().resume()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle()
    }

    @Test
    fun appOpenAdShownOnReturnToForeground() {
        ads("full_splash" to "splash", "app_open" to "open")
        val controller = launch()
        leaveAndReturn(controller)
        // The app-open ad was presented on return.
        assertTrue(AdmobOpenAppManager.isStartupAdShown)
    }

    @Test
    fun appOpenAdWaitsWhileAFullScreenAdShows() {
        ads("full_splash" to "splash", "app_open" to "open", "full_camera" to "camera")
        val controller = launch()
        // The empty continuation leaves the camera ad on screen, so a full-screen ad is showing
        // when the app goes to the background.
        AdsUtils.showCameraAd(controller.get()) {}
        idle()
        assertTrue(fullScreenShowing())
        leaveAndReturn(controller)
        // With the interstitial still up, the return does not present the app-open ad.
        assertFalse(AdmobOpenAppManager.isStartupAdShown)
    }
}
