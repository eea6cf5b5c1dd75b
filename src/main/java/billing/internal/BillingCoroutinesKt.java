/*
 * Suspending wrappers that turn listener-style billing calls into coroutine calls. Each one
 * creates a CompletableResult, wraps it in a listener adapter and returns
 * deferred.await(continuation), so the caller suspends until the adapter is called.
 * queryProductDetails checks a() and its inputs before handing ProductDetailsQueryCallable on with
 * a 30000 ms value. Each early exit still answers the same responder, so the awaiting caller is
 * resumed on those paths too.
 */
package billing.internal;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzb;

import continuations.SkuDetailsContinuation;
import coroutines.SuspendContinuation;
import deferred.CompletableResult;
import eventlog.BillingEvents;

import java.util.List;

public final class BillingCoroutinesKt {
    @RecentlyNullable
    public static final Object consumePurchase(@RecentlyNonNull a_2 billingClient, @RecentlyNonNull String productType, @RecentlyNonNull SuspendContinuation continuation) {
        CompletableResult deferred = new CompletableResult<>(null);

        // Passing the deferred into the adapter is what links the callback to the await on the
        // next line.
        billingClient.h(productType, new ConsumeResponseAdapter(deferred));

        return deferred.await(continuation);
    }

    @RecentlyNullable
    public static final Object queryProductDetails(@RecentlyNonNull a_2 billingClient, @RecentlyNonNull e_2 params, @RecentlyNonNull SkuDetailsContinuation continuation) {
        CompletableResult deferred = new CompletableResult<>(null);

        ProductDetailsContinuation responder = new ProductDetailsContinuation(deferred);

        // When a() returns false, no query is built: the f.l result is logged and delivered with a
        // null list.
        if (!billingClient.a()) {
            billingClient.f_3.log(BillingEvents.create(2, 8, f.l));
            responder.onResult(f.l, null);
        } else {
            String skuType = params.a;
            List skuList = params.b;

            // The SKU type is checked before the list, so a call missing both reports only f.f.
            if (TextUtils.isEmpty(skuType)) {
                zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.");
                billingClient.f_3.log(BillingEvents.create(49, 8, f.f));
                responder.onResult(f.f, null);
            } else if (skuList == null) {
                zzb.zzj("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                billingClient.f_3.log(BillingEvents.create(48, 8, f.e));
                responder.onResult(f.e, null);
            } else {
                // When g returns null, the result from e() is logged and delivered here, so the
                // responder is still answered.
                if (billingClient.g(new ProductDetailsQueryCallable(billingClient, skuType, skuList, responder), 30000L, new ProductDetailsErrorTask(billingClient, responder), billingClient.c()) == null) {
                    BillingResult serviceUnavailableResult = billingClient.e();
                    billingClient.f_3.log(BillingEvents.create(25, 8, serviceUnavailableResult));
                    responder.onResult(serviceUnavailableResult, null);
                }
            }
        }

        return deferred.await(continuation);
    }
}
