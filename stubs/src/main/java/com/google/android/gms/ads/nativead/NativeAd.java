// Stand-in for Google Mobile Ads' NativeAd: a plain text ad with no icon, advertiser or rating.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private OnPaidEventListener onPaidEventListener;

    /**
     * The getters give fixed text; advertiser, star rating and icon are always null.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A native ad from the ads stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getStore() {
        return "Google Play";
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Releases nothing.
     */
    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
