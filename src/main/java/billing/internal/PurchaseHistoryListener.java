/*
 * Callback for a purchase-history request. The BillingResult is non-null, but the record list may
 * be null, as on PurchaseHistoryErrorTask's path.
 */
package billing.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list);
}
