// Stand-in for the Facebook SDK's in-app billing wrapper: no store, so a purchase-details query only continues.
package billing

class BillingClientWrapper {
    val purchaseSkus: MutableSet<String> = HashSet()

    fun queryPurchaseDetails(skus: ArrayList<*>, runnable: Runnable) = runnable.run()

    companion object
}
