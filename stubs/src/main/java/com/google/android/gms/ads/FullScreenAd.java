// Stand-in base of Google Mobile Ads' full-screen ads (app open, interstitial, rewarded): a load
// with a non-empty unit id succeeds on the main looper, an empty one fails; show() reports shown,
// then dismissed once the user has watched for VIEW_MILLIS.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final long VIEW_MILLIS = 5000;
    static final String DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }

    protected static <T> void deliver(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", DOMAIN));
            } else {
                callback.onAdLoaded(ad);
            }
        }, 0);
    }

    /** Shows the ad; onWatched (the reward) runs when the user has watched it, before dismissal. */
    protected void present(Runnable onWatched) {
        post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            shown = true;
            if (callback != null) callback.onAdShowedFullScreenContent();
            // Real ads close when the user dismisses them; here dismissal comes by itself after
            // VIEW_MILLIS.
            post(() -> {
                if (onWatched != null) onWatched.run();
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
            }, VIEW_MILLIS);
        }, 0);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }
}
