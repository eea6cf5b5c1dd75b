// Stand-in for a Vungle SDK internal (ImpressionTracker); no live code reaches it.
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }
}
