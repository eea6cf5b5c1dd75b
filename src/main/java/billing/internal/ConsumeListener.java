package billing.internal;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of consuming a purchase, with the token that was consumed.
 */
public interface ConsumeListener {
    /**
     * The token tells which consume request this result answers.
     */
    void onResult(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
