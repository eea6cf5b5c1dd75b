package com.veltelix.android.iapv4.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.callback.TaskRunnable
import billing.internal.BillingCoroutinesKt
import billing.internal.BillingSetupListener
import billing.internal.PurchaseParams
import billing.internal.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.a_2
import com.android.billingclient.api.e_2
import continuations.SkuDetailsContinuation
import coroutines.SuspendContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The premium state from Play Billing: connects, queries the owned in-app and subscription
 * purchases and acknowledges the ones not yet acknowledged. Only a purchase Play reports as
 * PURCHASED counts; a pending one does not.
 */
class BillingDataSource(context: Context) : BillingSetupListener, PurchasesUpdatedListener {
    val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /**
     * False until a query finds an owned purchase.
     */
    private val premium = MutableLiveData(false)
    val isPremium: LiveData<Boolean> get() = premium

    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Connects on creation; the outcome arrives in onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a successful setup queries purchases; other codes leave premium unchanged.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            refreshPurchases()
        }
    }

    // Reconnects a second later; TaskRunnable kind 1 starts the connection again.
    override fun onBillingServiceDisconnected() {
        handler.postDelayed(TaskRunnable(this, 1), 1000L)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // Only a successful update with at least one PURCHASED item sets premium; a cancel or
        // pending purchase leaves it.
        if (billingResult.responseCode == BillingResponseCode.OK && list != null && hasPurchase(list)) {
            premium.value = true
            // Cleared after one run, so a later update does not repeat it.
            onAdsRemoved?.invoke()
            onAdsRemoved = null
        }
    }

    /** Runs once the purchase flow that [launchRemoveAds] started reports a purchase. */
    private var onAdsRemoved: (() -> Unit)? = null

    /** Starts Play's purchase flow for the remove-ads product. */
    fun launchRemoveAds(activity: Activity, onAdsRemoved: () -> Unit) {
        scope.launch {
            // Without product details the flow is not started and the callback is not stored.
            val details = querySkuDetails(REMOVE_ADS_SKU).skuDetailsList?.firstOrNull() ?: return@launch
            this@BillingDataSource.onAdsRemoved = onAdsRemoved
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        }
    }

    /** Queries both purchase types; an error answer leaves the state as it was. */
    fun refreshPurchases() {
        // Not connected: nothing is queried; onBillingSetupFinished queries once setup succeeds.
        if (!billingClient.isReady) return
        scope.launch {
            var owned = false
            for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
                val result = queryPurchases(type)
                // An error for either type ends the query before premium is written, so a failed
                // query never clears premium.
                if (result.billingResult.responseCode != BillingResponseCode.OK) return@launch
                // hasPurchase comes before || so it runs for both types and acknowledges their
                // purchases even once owned is true.
                owned = hasPurchase(result.purchasesList) || owned
            }
            premium.value = owned
        }
    }

    private fun hasPurchase(purchases: List<Purchase>): Boolean {
        var owned = false
        for (purchase in purchases) {
            // Pending and other states are neither counted nor acknowledged.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            owned = true
            if (!purchase.isAcknowledged) {
                val params = PurchaseParams().apply { purchaseToken = purchase.purchaseToken }
                // Play refunds purchases left unacknowledged too long; the result is ignored, and
                // the next query tries again.
                billingClient.acknowledgePurchase(params) {}
            }
        }
        return owned
    }

    // The glue's purchases query (named consumePurchase) resumes this coroutine on its dispatcher.
    private suspend fun queryPurchases(type: String): PurchasesResult =
        suspendCoroutineUninterceptedOrReturn<Any?> {
            BillingCoroutinesKt.consumePurchase(billingClient as a_2, type, Resumer(it.intercepted()))
        } as PurchasesResult

    private suspend fun querySkuDetails(sku: String): SkuDetailsResult =
        suspendCoroutineUninterceptedOrReturn<Any?> {
            // Asks for the in-app type and this one SKU only.
            val params = e_2().apply { a = BillingClient.SkuType.INAPP; b = listOf(sku) }
            BillingCoroutinesKt.queryProductDetails(billingClient as a_2, params, Resumer(it.intercepted()))
        } as SkuDetailsResult

    /** Hands the glue's answer on to the suspended coroutine. */
    private class Resumer(private val resumed: Continuation<Any?>) : SuspendContinuation<Any?>, SkuDetailsContinuation<Any?> {
        override val context: CoroutineContext get() = resumed.context
        /**
         * Passes values and failures on unchanged.
         */
        override fun resumeWith(result: Result<Any?>) = resumed.resumeWith(result)
    }

    companion object {
        /** The in-app product that removes the ads. */
        const val REMOVE_ADS_SKU = "remove_ads"
    }
}
