// Stand-in for Play Billing's PurchaseHistoryRecord: one past purchase as the service reports it.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String originalJson;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) {
        originalJson = jsonPurchaseInfo;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
