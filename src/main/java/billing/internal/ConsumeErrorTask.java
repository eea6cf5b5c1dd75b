/*
 * Runnable that ends a consume request with the f.m result: it logs an event for that result
 * through f_3, then passes the result and the request's token to the ConsumeListener.
 */
package billing.internal;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;

import consume.ConsumeRequest;
import eventlog.BillingEvents;

public final class ConsumeErrorTask implements Runnable {
    public final a_2 client;
    public final ConsumeListener listener;
    public final ConsumeRequest tokenParams;

    public ConsumeErrorTask(a_2 billingClient, ConsumeRequest consumeRequest, ConsumeListener consumeListener) {
        client = billingClient;
        listener = consumeListener;
        // The whole request is kept, and its token is read only when run executes.
        tokenParams = consumeRequest;
    }

    @Override
    public final void run() {
        client.f_3.log(BillingEvents.create(24, 4, f.m));

        ((ConsumeListener) listener).onResult(f.m, tokenParams.token);
    }
}
