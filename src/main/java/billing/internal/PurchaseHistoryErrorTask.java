/*
 * Runnable that ends a purchase-history request with the f.m result: it logs an event for that
 * result through f_3, then passes f.m with a null record list to the PurchaseHistoryListener.
 */
package billing.internal;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;

import eventlog.BillingEvents;

public final class PurchaseHistoryErrorTask implements Runnable {
    public final a_2 client;
    public final PurchaseHistoryListener listener;

    public PurchaseHistoryErrorTask(a_2 billingClient, PurchaseHistoryListener historyListener) {
        client = billingClient;
        listener = historyListener;
    }

    @Override
    public final void run() {
        client.f_3.log(BillingEvents.create(24, 11, f.m));

        listener.onPurchaseHistoryResponse(f.m, null);
    }
}
