/*
 * Callable that runs one acknowledge request on the calling thread: it sends the purchase token
 * and library version through the client's zze handle, turns the reply Bundle into a BillingResult
 * and delivers it to the listener. An exception from the remote call is logged and reported as f.l
 * instead; on both paths call returns null, so callers learn the outcome only through the
 * listener.
 */
package billing.internal;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import eventlog.BillingEvents;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final a_2 client;
    public final PurchaseParams params;
    public final AcknowledgeListener listener;

    public AcknowledgePurchaseCallable(a_2 billingClient, PurchaseParams purchaseParams, AcknowledgeListener acknowledgeListener) {
        this.client = billingClient;
        this.params = purchaseParams;
        this.listener = acknowledgeListener;
    }

    @Override
    public final Object call() {
        a_2 billingClient = client;
        PurchaseParams purchaseParams = params;
        AcknowledgeListener eventLogger = this.listener;
        // getClass() on a null reference throws NullPointerException, so a missing client fails
        // here before any work starts.
        billingClient.getClass();

        Bundle bundle;

        try {
            zze service = billingClient.g;
            String packageName = billingClient.e.getPackageName();
            String purchaseToken = purchaseParams.purchaseToken;
            String version = billingClient.b;
            Bundle requestExtras = new Bundle();

            requestExtras.putString("playBillingLibraryVersion", version);

            // Request version 9 goes first, and the extras Bundle carries only the library version
            // string.
            bundle = service.zzd(9, packageName, purchaseToken, requestExtras);

        } catch (Exception exception) {
            zzb.zzk("BillingClient", "Error acknowledge purchase!", exception);

            billingClient.f_3.log(BillingEvents.create(28, 3, f.l));

            ((AcknowledgeListener) eventLogger).onResult(f.l);

            // Returning here keeps the listener from being called a second time by the
            // reply-parsing steps below.
            return null;
        }

        // Both values are read from the reply Bundle with the BillingClient tag, then copied into
        // the builder's fields before build().
        int responseCode = zzb.zzb(bundle, "BillingClient");
        String debugMessage = zzb.zzf(bundle, "BillingClient");

        BillingResult.Builder newBuilder = BillingResult.newBuilder();
        newBuilder.a = responseCode;
        newBuilder.b = debugMessage;

        ((AcknowledgeListener) eventLogger).onResult(newBuilder.build());

        return null;
    }
}
