// Stand-in for IronSource's LevelPlayNativeAd; no live code reaches it.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public Listener listener;

    public interface Listener {
        void onAdClicked(LevelPlayNativeAd ad, AdInfo info);
    }
}
