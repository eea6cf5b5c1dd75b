/*
 * Callable that fetches one page of purchases for a product type through the client's zze handle.
 * It passes version 3, the package name and the page token, and returns the raw reply.
 */
package billing.internal;

import android.os.RemoteException;

import com.android.billingclient.api.a_2;

import java.util.concurrent.Callable;

public final class QueryPurchasesCallable implements Callable {
    public final a_2 client;
    public final String productType;
    public final String pageToken;

    public QueryPurchasesCallable(a_2 billingClient, String productType, String pageToken) {
        this.client = billingClient;
        this.productType = productType;
        this.pageToken = pageToken;
    }

    @Override
    public final Object call() throws RemoteException {
        a_2 billingClient = this.client;
        // A RemoteException is not caught here and reaches whoever runs the callable; nothing is
        // logged on failure.
        return billingClient.g.zzf(3, billingClient.e.getPackageName(), this.productType, this.pageToken, null);
    }
}
