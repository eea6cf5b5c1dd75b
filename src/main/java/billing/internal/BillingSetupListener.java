/*
 * Callback pair for a billing connection: one call for a disconnect and one carrying the setup
 * BillingResult.
 */
package billing.internal;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(@NonNull BillingResult billingResult);
}
