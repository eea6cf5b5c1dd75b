// Stand-in for a Vungle SDK internal (renamed a_2); only a merged-lambda leftover calls it.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    public static void b(a_2 platform, AppSetIdInfo info) {
    }
}
