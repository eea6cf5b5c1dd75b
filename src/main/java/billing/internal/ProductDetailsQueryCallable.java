/*
 * Packs skuList into a bundle, asks the service through the client, turns the reply into a
 * BillingResult and a SkuDetails list, and hands both to the responder; every failure path answers
 * with a null list instead of throwing, and call always returns null.
 */
package billing.internal;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzb;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import eventlog.BillingEvents;

/**
 * Asks the billing service for the details of skuList and answers the responder once.
 */
public final class ProductDetailsQueryCallable implements Callable<Object> {
    private final a_2 client;
    private final String skuType;
    private final List<String> skuList;
    private final ProductDetailsContinuation responder;

    public ProductDetailsQueryCallable(a_2 billingClient, String skuType, List<String> skuList, ProductDetailsContinuation responder) {
        this.client = billingClient;
        this.skuType = skuType;
        this.skuList = skuList;
        this.responder = responder;
    }

    @Override
    public Object call() {
        Bundle skus = new Bundle();
        // Bundle.putStringArrayList needs an ArrayList, so the list is copied.
        skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skuList));
        Bundle response;
        try {
            response = client.g.zzk(3, client.e.getPackageName(), skuType, skus);
        } catch (Exception exception) {
            zzb.zzk("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", exception);
            client.f_3.log(BillingEvents.create(43, 8, f.l));
            responder.onResult(f.l, null);
            return null;
        }
        // The code and the debug message both come from the reply bundle.
        int responseCode = zzb.zzb(response, "BillingClient");
        BillingResult result = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(zzb.zzf(response, "BillingClient")).build();
        ArrayList<String> details = response == null ? null : response.getStringArrayList("DETAILS_LIST");
        // Code 0 with no DETAILS_LIST answers f.j, and any nonzero code answers the built result;
        // the list is null either way.
        if (responseCode != 0 || details == null) {
            responder.onResult(responseCode != 0 ? result : f.j, null);
            return null;
        }
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (String json : details) {
                list.add(new SkuDetails(json));
            }
        } catch (JSONException exception) {
            zzb.zzk("BillingClient", "Got a JSON exception trying to decode SkuDetails.", exception);
            responder.onResult(f.j, null);
            return null;
        }
        // Reached only when the code is 0 and every entry parsed.
        responder.onResult(result, list);
        return null;
    }
}
