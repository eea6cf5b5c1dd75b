// Stand-in for Google Mobile Ads' AdSize (sizes in dp).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Adaptive anchored banner: about 15% of the width, between 50 and 90 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height follows width here (360 gives 54); the SDK bounds it by screen height.
        return new AdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }
}
