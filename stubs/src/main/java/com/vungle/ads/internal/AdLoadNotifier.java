// Stand-in for a Vungle SDK internal (renamed); no live code reaches it.
package com.vungle.ads.internal;

import com.vungle.ads.AdError;
import com.vungle.ads.LoadListener;

public final class AdLoadNotifier {
    public static void deliverError(LoadListener listener, AdError error) {
    }
}
