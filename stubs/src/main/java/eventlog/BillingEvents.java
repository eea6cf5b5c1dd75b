// Stand-in for Play Billing's billing-event factory (renamed eventlog.BillingEvents).
package eventlog;

import com.android.billingclient.api.BillingResult;

public final class BillingEvents {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    private BillingEvents(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingEvents create(int reason, int operation, BillingResult result) {
        return new BillingEvents(reason, operation, result);
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ": " + result;
    }
}
