// Stand-in for Play Billing's canned BillingResults (renamed f).
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class f {
    public static final BillingResult a = result(BillingResponseCode.OK, "");
    public static final BillingResult e = result(BillingResponseCode.DEVELOPER_ERROR, "SKU list must be set.");
    public static final BillingResult f = result(BillingResponseCode.DEVELOPER_ERROR, "SKU type must be set.");
    public static final BillingResult i = result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult j = result(BillingResponseCode.ERROR, "Internal error.");
    public static final BillingResult k = result(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult l = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult m = result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
