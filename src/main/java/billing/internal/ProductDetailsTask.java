/*
 * Runnable that reports the f.m result to a ProductDetailsListener: it logs an event for that
 * result through f_3, then delivers f.m with a new empty ArrayList instead of null.
 */
package billing.internal;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;

import eventlog.BillingEvents;

import java.util.ArrayList;

public final class ProductDetailsTask implements Runnable {
    public final a_2 client;
    public final ProductDetailsListener listener;

    public ProductDetailsTask(a_2 client, ProductDetailsListener productDetailsListener) {
        this.client = client;
        this.listener = productDetailsListener;
    }

    @Override
    public final void run() {
        client.f_3.log(BillingEvents.create(24, 7, f.m));
        listener.onProductDetailsResponse(f.m, new ArrayList());
    }
}
