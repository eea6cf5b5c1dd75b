/*
 * Runnable that forwards a stored BillingResult, with a null purchase list, to the listener held
 * in the client's BroadcastManager. When no listener is set, it logs a warning instead.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zzb;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;

public final class PurchasesUpdatedTask implements Runnable {
    public final a_2 client;
    public final BillingResult billingResult;

    public PurchasesUpdatedTask(a_2 billingClient, BillingResult billingResult) {
        this.client = billingClient;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        a_2 billingClient = this.client;
        BillingResult billingResult = this.billingResult;

        if (billingClient.d.listenerHolder.listener != null) {
            billingClient.d.listenerHolder.listener.onPurchasesUpdated(billingResult, null);
        } else {
            BroadcastManager broadcastManager = billingClient.d;
            // These getClass calls only throw NullPointerException if the manager or its holder is
            // null; they have no other effect.
            broadcastManager.getClass();
            broadcastManager.listenerHolder.getClass();
            zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }
}
