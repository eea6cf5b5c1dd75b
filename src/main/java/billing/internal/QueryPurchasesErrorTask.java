/*
 * Runnable that ends a purchases query with the f.m result. It logs an event through f_3, then
 * delivers f.m with the list from zzu.zzk() instead of null, matching the listener's non-null list
 * parameter.
 */
package billing.internal;

import com.google.android.gms.internal.play_billing.zzu;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;

import eventlog.BillingEvents;

public final class QueryPurchasesErrorTask implements Runnable {
    public final a_2 client;
    public final PurchasesQueryListener listener;

    public QueryPurchasesErrorTask(a_2 billingClient, PurchasesQueryListener purchasesQueryListener) {
        client = billingClient;
        listener = purchasesQueryListener;
    }

    @Override
    public final void run() {
        client.f_3.log(BillingEvents.create(24, 9, f.m));

        zzu emptyPurchases = zzu.zzk();

        listener.onQueryPurchasesResponse(f.m, emptyPurchases);
    }
}
