// Stand-in for Google Mobile Ads' AdRequest and its Builder.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        /**
         * The bundle is dropped; the SDK hands it to the adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
