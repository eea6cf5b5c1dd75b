package billing.internal;

/**
 * Names the purchase to acknowledge.
 */
public final class PurchaseParams {
    /**
     * Mutable with no default, so it stays null until set.
     */
    public String purchaseToken;
}
