package com.ixlefen.challenge.faceemoji.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreService
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: Home mirrors the premium state Play Billing reports into AppBillingHelper. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Before
    fun setUp() = TrendingTestSupport.setUp()

    @After
    fun tearDown() {
        PlayStoreService.clearPurchases()
        TrendingTestSupport.tearDown()
    }

    /** The premium flag once the purchases query has answered (it runs on a billing thread). */
    private fun premiumFlag(expected: Boolean): Boolean? {
        val prefs = HomeTestSupport.prefs("AppBillingHelper")
        repeat(100) {
            if (prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", !expected) == expected) return expected
            Thread.sleep(20)
            TrendingTestSupport.idle()
        }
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
}
