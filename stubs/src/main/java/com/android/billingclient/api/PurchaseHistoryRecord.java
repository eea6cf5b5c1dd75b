// Stand-in for Play Billing's PurchaseHistoryRecord: one past purchase as the service reports it.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    /**
     * Both arguments are dropped; the library parses the JSON, throwing JSONException.
     */
    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) {
    }
}
