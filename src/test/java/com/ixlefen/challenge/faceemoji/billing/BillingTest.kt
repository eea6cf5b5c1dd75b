/*
 * Drives Home and the trending toolbar against PlayStoreService, whose purchases the tests add and
 * clear, and reads the premium flag that lands in the AppBillingHelper preferences. setUp clears
 * the ad singletons so new ones read this test's flag. tearDown empties the store so purchases
 * never carry into the next test. premiumFlag polls because the purchases query answers on a
 * billing thread.
 */
package com.ixlefen.challenge.faceemoji.billing

import adconfig.AdConfigManager
import adcore.AdManager
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreService
import com.google.android.material.appbar.MaterialToolbar
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.veltelix.android.iapv4.billing.BillingDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home mirrors the premium state Play Billing reports into AppBillingHelper; Remove ads buys it. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        // The ad singletons outlive a test; a new one reads this test's premium flag.
        AdManager.instance = null
        AdConfigManager.instance = null
    }

    @After
    fun tearDown() {
        PlayStoreService.clearPurchases()
        TrendingTestSupport.tearDown()
    }

    /** The premium flag once the purchases query has answered (it runs on a billing thread). */
    private fun premiumFlag(expected: Boolean): Boolean? {
        val prefs = HomeTestSupport.prefs("AppBillingHelper")
        repeat(100) {
            // Reading with !expected as the default means a key not yet written never counts as a
            // match. For example, with expected true a missing key reads false and the loop keeps
            // waiting, for up to 100 rounds of 20 ms plus a looper idle, about two seconds.
            if (prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", !expected) == expected) return expected
            Thread.sleep(20)
            TrendingTestSupport.idle()
        }
        // When the rounds run out it returns whatever is stored, or null if nothing was ever
        // written, so the caller's assertion shows which of the two happened.
        return if (prefs.contains("PREF_IS_PREMIUM_ACCOUNT")) prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false) else null
    }

    @Test
    fun withoutAPurchaseHomeWritesNotPremium() {
        HomeTestSupport.startHome()
        assertEquals(false, premiumFlag(false))
    }

    @Test
    fun aPurchaseMakesTheAppPremium() {
        PlayStoreService.addPurchase("premium", BillingClient.SkuType.INAPP)
        HomeTestSupport.startHome()
        assertEquals(true, premiumFlag(true))
    }

    @Test
    fun removeAdsOnTheTrendingListBuysOnlyWhatTheUserPaidFor() {
        // The config gives Home a banner placement, so the final checks show that the banner is
        // hidden because of premium and not for lack of a placement.
        HomeTestSupport.config(AdConfigManager.KEY to "{\"placements\":{\"cls_banner_home\":[{\"network\":\"admob\",\"unit_id\":\"home-banner\"}]}}")
        val activity = HomeTestSupport.startHome()
        val toolbar = TrendingTestSupport.openTrendingTab(activity).requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        // The flow asks for the product on a billing thread, then answers on the main looper.
        val tapRemoveAds = {
            toolbar.menu.performIdentifierAction(R.id.actionRemoveAds, 0)
            repeat(10) { Thread.sleep(20); TrendingTestSupport.idle() }
        }

        tapRemoveAds()
        assertNotNull(toolbar.menu.findItem(R.id.actionRemoveAds))
        // The default of true makes an unwritten flag fail this check. With no purchase in the
        // store, the tap leaves the flag false and the menu item in place.
        assertEquals(false, HomeTestSupport.prefs("AppBillingHelper").getBoolean("PREF_IS_PREMIUM_ACCOUNT", true))

        PlayStoreService.addPurchase(BillingDataSource.REMOVE_ADS_SKU, BillingClient.SkuType.INAPP)
        tapRemoveAds()
        assertEquals(true, premiumFlag(true))
        // Once premium, the toolbar loses the Remove ads item, and a freshly started Home leaves
        // the banner gone with no child views.
        assertNull(toolbar.menu.findItem(R.id.actionRemoveAds))
        val banner = HomeTestSupport.startHome().findViewById<FrameLayout>(R.id.banner)!!
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
    }
}
