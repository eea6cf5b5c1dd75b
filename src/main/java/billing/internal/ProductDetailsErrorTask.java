/*
 * Runnable that answers a pending product-details request with the f.m result: it logs an event
 * for that result through f_3, then passes f.m with a null list to the ProductDetailsContinuation.
 */
package billing.internal;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;

import eventlog.BillingEvents;

public final class ProductDetailsErrorTask implements Runnable {
    public final a_2 client;
    public final ProductDetailsContinuation listener;

    public ProductDetailsErrorTask(a_2 billingClient, ProductDetailsContinuation productDetailsContinuation) {
        this.client = billingClient;
        this.listener = productDetailsContinuation;
    }

    @Override
    public final void run() {
        client.f_3.log(BillingEvents.create(24, 8, f.m));

        ((ProductDetailsContinuation) this.listener).onResult(f.m, null);
    }
}
