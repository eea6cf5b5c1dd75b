/*
 * Callable that consumes one purchase token and reports the outcome to a ConsumeListener, passing
 * the token back with the result on each path. The client's l flag picks between a call that
 * returns a reply Bundle and a call that returns a bare int code. Both forms are packed into a
 * BillingResult. A nonzero code is logged as an event before delivery, any exception becomes the
 * f.l result, and call returns null.
 */
package billing.internal;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import consume.ConsumeRequest;
import eventlog.BillingEvents;

import java.util.concurrent.Callable;

public final class ConsumePurchaseCallable implements Callable {
    public final a_2 client;
    public final ConsumeRequest purchaseToken;
    public final ConsumeListener listener;

    public ConsumePurchaseCallable(a_2 billingClient, ConsumeRequest consumeRequest, ConsumeListener consumeListener) {
        this.client = billingClient;
        this.purchaseToken = consumeRequest;
        this.listener = consumeListener;
    }

    @Override
    public final Object call() {
        a_2 billingClient = client;
        ConsumeRequest consumeRequest = purchaseToken;
        ConsumeListener listener = this.listener;

        billingClient.getClass();
        String token = consumeRequest.token;

        try {
            // The token is logged before any remote call, so it appears even when that call
            // throws.
            zzb.zzi("BillingClient", "Consuming purchase with token: " + token);

            int responseCode;
            String debugMessage;

            if (billingClient.l) {
                zze service = billingClient.g;
                String packageName = billingClient.e.getPackageName();
                // includeVersion reads l, which is true inside this branch, so the version is
                // always put into the bundle.
                boolean includeVersion = billingClient.l;
                String version = billingClient.b;

                Bundle bundle = new Bundle();

                if (includeVersion) {
                    bundle.putString("playBillingLibraryVersion", version);
                }

                Bundle response = service.zze(9, packageName, token, bundle);
                // getInt returns 0 when the key is absent, so a reply without RESPONSE_CODE is
                // read as code 0.
                responseCode = response.getInt("RESPONSE_CODE");
                debugMessage = zzb.zzf(response, "BillingClient");
            } else {
                // This path has no reply Bundle to read a debug message from, so none is set.
                responseCode = billingClient.g.zza(3, billingClient.e.getPackageName(), token);
                debugMessage = "";
            }

            BillingResult.Builder billingResultBuilder = BillingResult.newBuilder();
            billingResultBuilder.a = responseCode;
            billingResultBuilder.b = debugMessage;
            BillingResult result = billingResultBuilder.build();

            // Code 0 is only logged locally; any other code, for example 7, also records an event
            // through f_3 before the listener gets the same result.
            if (responseCode == 0) {
                zzb.zzi("BillingClient", "Successfully consumed purchase.");
                ((ConsumeListener) listener).onResult(result, token);
            } else {
                zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                billingClient.f_3.log(BillingEvents.create(23, 4, result));
                ((ConsumeListener) listener).onResult(result, token);
            }
        } catch (Exception exception) {
            zzb.zzk("BillingClient", "Error consuming purchase!", exception);
            billingClient.f_3.log(BillingEvents.create(29, 4, f.l));
            ((ConsumeListener) listener).onResult(f.l, token);
        }

        return null;
    }
}
