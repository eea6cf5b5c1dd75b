// Stand-in for Play Billing's BillingClient; a_2 is its implementation. Listener types are the
// app's own billing.internal interfaces, which have Play Billing's shapes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import billing.internal.AcknowledgeListener;
import billing.internal.BillingSetupListener;
import billing.internal.PurchaseParams;
import billing.internal.PurchasesUpdatedListener;

public abstract class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingSetupListener listener);

    public abstract void acknowledgePurchase(PurchaseParams params, AcknowledgeListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    /**
     * Play Billing also defines other response codes, such as ITEM_NOT_OWNED (8), which are absent
     * here.
     */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This records nothing, so build() accepts a builder without it, whereas Play Billing's
         * build() throws.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new a_2(context, listener);
        }
    }
}
