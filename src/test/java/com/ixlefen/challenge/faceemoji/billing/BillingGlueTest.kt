/*
 * Checks the error answers the billing glue gives without a Play Store behind it: a client that
 * never connected, a connected client given an empty type or no SKU list, and a purchases query
 * that outlives its timeout. Each test builds its client through client(), which can run the
 * connection and drain the main looper first. It then calls the glue's suspend functions directly
 * with Waiting as the continuation, so only answers the call returns at once reach the assertions.
 */
package com.ixlefen.challenge.faceemoji.billing

import android.os.Handler
import android.os.Looper
import billing.internal.BillingCoroutinesKt
import billing.internal.PurchasesQueryListener
import billing.internal.QueryPurchasesErrorTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.a_2
import com.android.billingclient.api.e_2
import continuations.SkuDetailsContinuation
import coroutines.SuspendContinuation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The billing glue's error answers. */
@RunWith(RobolectricTestRunner::class)
class BillingGlueTest {

    /**
     * Serves as the continuation for both kinds of suspend call. Its resumeWith drops any result,
     * so the cast after each call holds only when the glue answers immediately.
     */
    private class Waiting<T> : SuspendContinuation<T>, SkuDetailsContinuation<T> {
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) = Unit
    }

    /**
     * Koin's context is global, so it is stopped after each test to let the next test's
     * application start it afresh.
     */
    @After
    fun tearDown() = stopKoin()

    private fun client(connected: Boolean): a_2 {
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }.enablePendingPurchases().build() as a_2
        if (connected) {
            client.startConnection(object : billing.internal.BillingSetupListener {
                override fun onBillingServiceDisconnected() = Unit
                override fun onBillingSetupFinished(billingResult: BillingResult) = Unit
            })
            // Idling the main looper runs anything the connection posted there before the client
            // is handed back.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return client
    }

    private fun skuDetails(client: a_2, type: String, skus: List<String>?): SkuDetailsResult {
        val params = e_2().apply { a = type; b = skus }
        return BillingCoroutinesKt.queryProductDetails(client, params, Waiting<Any?>()) as SkuDetailsResult
    }

    @Test
    fun notReadyAnswersServiceDisconnected() {
        // Without startConnection the client is never ready. Both calls are expected to answer
        // SERVICE_DISCONNECTED, and the purchases answer carries an empty list rather than null.
        val client = client(connected = false)
        val purchases = BillingCoroutinesKt.consumePurchase(client, "inapp", Waiting<Any?>()) as PurchasesResult
        assertEquals(BillingResponseCode.SERVICE_DISCONNECTED, purchases.billingResult.responseCode)
        assertTrue(purchases.purchasesList.isEmpty())
        assertEquals(BillingResponseCode.SERVICE_DISCONNECTED, skuDetails(client, "inapp", listOf("premium")).billingResult.responseCode)
    }

    @Test
    fun emptyTypeAndNullListAreRejected() {
        val client = client(connected = true)
        // An empty type string is expected to fail as DEVELOPER_ERROR with its own debug message.
        val emptyType = skuDetails(client, "", listOf("premium"))
        assertEquals(BillingResponseCode.DEVELOPER_ERROR, emptyType.billingResult.responseCode)
        assertEquals("SKU type must be set.", emptyType.billingResult.debugMessage)
        // The missing list is checked by its message, and its details list stays null rather than
        // empty.
        val nullList = skuDetails(client, "inapp", null)
        assertEquals("SKU list must be set.", nullList.billingResult.debugMessage)
        assertEquals(null, nullList.skuDetailsList)
    }

    @Test
    fun aQueryPastItsTimeoutIsCancelledAndAnswersServiceTimeout() {
        val client = client(connected = true)
        var answer: BillingResult? = null
        var list: List<Purchase>? = null
        val listener = PurchasesQueryListener { result, purchases -> answer = result; list = purchases }
        // The callable waits on a latch that nothing counts down, so the work can only end through
        // the timeout. The 1000 here matches the one simulated second idled on the next line.
        val future = client.g(Callable { CountDownLatch(1).await() }, 1000L, QueryPurchasesErrorTask(client, listener), Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The error task is expected to hand the listener SERVICE_TIMEOUT and an empty purchase
        // list, and the future ends cancelled.
        assertEquals(BillingResponseCode.SERVICE_TIMEOUT, answer!!.responseCode)
        assertTrue(list!!.isEmpty())
        assertTrue(future.isCancelled)
    }
}
