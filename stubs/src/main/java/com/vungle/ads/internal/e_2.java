// Stand-in for a Vungle SDK internal impression tracker (obfuscated name); no live code reaches it.
package com.vungle.ads.internal;

import android.view.View;

public class e_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
