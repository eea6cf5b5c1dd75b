// Stand-in for the Vungle SDK's BannerView (renamed); no live code reaches it.
package com.vungle.ads;

import android.view.View;

public class BannerLayout {
    public static void handleImpression(BannerLayout banner, View view) {
    }
}
