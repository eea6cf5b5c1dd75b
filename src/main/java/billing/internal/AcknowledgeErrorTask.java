/*
 * Runnable that finishes an acknowledge request with the f.m result: it logs an event built from
 * that result through the client's f_3 logger, then hands the same result to the stored
 * AcknowledgeListener.
 */
package billing.internal;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;

import eventlog.BillingEvents;

public final class AcknowledgeErrorTask implements Runnable {
    public final a_2 client;
    public final AcknowledgeListener listener;

    public AcknowledgeErrorTask(a_2 billingClient, AcknowledgeListener acknowledgeListener) {
        this.client = billingClient;
        this.listener = acknowledgeListener;
    }

    @Override
    public final void run() {
        client.f_3.log(BillingEvents.create(24, 3, f.m));

        ((AcknowledgeListener) this.listener).onResult(f.m);
    }
}
