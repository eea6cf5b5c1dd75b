package billing.internal;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of acknowledging a purchase.
 */
public interface AcknowledgeListener {
    void onResult(@NonNull BillingResult billingResult);
}
