/*
 * Callback for a product details query, receiving a BillingResult and a ProductDetails list that
 * are both annotated non-null.
 */
package billing.internal;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list);
}
