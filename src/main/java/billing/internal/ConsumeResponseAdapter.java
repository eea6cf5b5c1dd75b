/*
 * Despite its name, it answers a purchases query: the callback's result and purchase list are
 * packed into one PurchasesResult, which completes the awaited deferred.
 */
package billing.internal;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;

import java.util.List;

import deferred.CompletableResult;

/**
 * Completes the awaited purchases query with its result and list.
 */
public final class ConsumeResponseAdapter implements PurchasesQueryListener {
    /**
     * Set once in the constructor; each callback completes this same deferred.
     */
    private final CompletableResult<PurchasesResult> deferred;

    public ConsumeResponseAdapter(CompletableResult<PurchasesResult> deferred) {
        this.deferred = deferred;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        deferred.complete(new PurchasesResult(billingResult, list));
    }
}
