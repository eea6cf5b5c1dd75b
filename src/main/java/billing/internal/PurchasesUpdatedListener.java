/*
 * Callback for purchase updates. The BillingResult is non-null, but the purchase list may be null,
 * as PurchasesUpdatedTask passes it.
 */
package billing.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list);
}
