package billing.internal;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResult;

import java.util.List;

import deferred.CompletableResult;

/**
 * Completes the awaited SKU details query; the list is null on every error answer.
 */
public final class ProductDetailsContinuation {
    private final CompletableResult<SkuDetailsResult> deferred;

    public ProductDetailsContinuation(CompletableResult<SkuDetailsResult> deferred) {
        this.deferred = deferred;
    }

    public void onResult(BillingResult billingResult, List<SkuDetails> list) {
        // Result and list travel together, so a waiter can check the response code before touching
        // a list that may be null.
        deferred.complete(new SkuDetailsResult(billingResult, list));
    }
}
