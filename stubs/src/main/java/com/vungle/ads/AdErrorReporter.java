// Stand-in for a Vungle SDK internal (renamed); no live code reaches it.
package com.vungle.ads;

public class AdErrorReporter {
    public static void reportError(AdErrorReporter reporter, AdError error) {
    }
}
