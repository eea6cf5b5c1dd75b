// Stand-in for Google Mobile Ads' ResponseInfo: every ad here is served by the AdMob adapter.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /**
     * Fixed here; the real one names whichever adapter served the ad.
     */
    public String getMediationAdapterClassName() {
        return com.google.ads.mediation.admob.AdMobAdapter.class.getName();
    }
}
