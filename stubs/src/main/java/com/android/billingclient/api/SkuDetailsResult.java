// Stand-in for Play Billing KTX's SkuDetailsResult: what the SKU details query completes with.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsResult {
    public final BillingResult billingResult;
    public final List<SkuDetails> skuDetailsList;

    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }
}
