/*
 * Callable that requests one page of purchase history on the calling thread and returns the raw
 * reply from the client's zze handle unchanged.
 */
package billing.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.a_2;

import java.util.concurrent.Callable;

public final class PurchaseHistoryCallable implements Callable {
    public final a_2 client;
    public final int apiVersion;
    public final String skuType;
    public final String pageToken;
    public final Bundle extras;

    public PurchaseHistoryCallable(a_2 billingClient, int apiVersion, String skuType, String pageToken, com.android.billingclient.api.b_2 params, Bundle bundle) {
        this.client = billingClient;
        this.apiVersion = apiVersion;
        this.skuType = skuType;
        this.pageToken = pageToken;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        a_2 billingClient = this.client;

        // The package name is read when call runs, and a RemoteException is not caught here, so it
        // reaches whatever runs the callable; the argument before the extras is passed as null.
        return billingClient.g.zzg(this.apiVersion, billingClient.e.getPackageName(), this.skuType, this.pageToken, null, this.extras);
    }
}
