// Stand-in for Google Mobile Ads' AdView (behaviour in BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Can be set again here; the real view allows it once.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
