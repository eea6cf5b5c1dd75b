// Stand-in for Google Mobile Ads' BaseAdView (banner views): a load with a non-empty unit id
// succeeds on the main looper, an empty one fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * The request is ignored here, and only the unit id decides load or failure.
     */
    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            if (adListener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", FullScreenAd.DOMAIN));
            } else {
                adListener.onAdLoaded();
            }
        }, 0);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }
}
