// Stand-in for Google Mobile Ads' MobileAds: initialisation completes on the main looper with
// the one adapter here, AdMob's.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Always reports just the AdMob adapter, ready with zero latency.
        InitializationStatus status = () -> Collections.singletonMap(
                com.google.ads.mediation.admob.AdMobAdapter.class.getName(),
                new AdapterStatus(AdapterStatus.State.READY, "Ready", 0));
        FullScreenAd.post(() -> listener.onInitializationComplete(status), 0);
    }

    /**
     * Discards the configuration.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
