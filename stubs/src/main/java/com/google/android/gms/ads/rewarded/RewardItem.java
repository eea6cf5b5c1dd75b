// Stand-in for Google Mobile Ads' RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The SDK's reward when the ad unit names none. */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "";
        }

        @Override
        public int getAmount() {
            return 0;
        }
    };

    String getType();

    int getAmount();
}
