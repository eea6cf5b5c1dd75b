// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }

    public static final class Builder {
        public int a;
        public String b = "";

        public Builder setResponseCode(int responseCode) {
            a = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            b = debugMessage;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(a, b);
        }
    }
}
