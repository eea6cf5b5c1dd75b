/*
 * Callback for a purchases query, receiving a non-null BillingResult and a non-null list of
 * Purchase objects.
 */
package billing.internal;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesQueryListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list);
}
