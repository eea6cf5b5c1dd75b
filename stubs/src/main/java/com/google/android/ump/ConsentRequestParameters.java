// Stand-in for Google UMP's ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        /**
         * Ignores the flag, which UMP's builder keeps.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
