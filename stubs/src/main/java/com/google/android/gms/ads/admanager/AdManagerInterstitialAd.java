// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (behaviour in FullScreenAd).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    protected AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request; any non-empty unit id loads.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        deliver(adUnitId, callback, new AdManagerInterstitialAd(adUnitId));
    }
}
