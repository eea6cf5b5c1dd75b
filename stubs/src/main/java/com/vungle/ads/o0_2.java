// Stand-in for a Vungle SDK internal ad view (obfuscated name): no-op statics; no live code reaches it.
package com.vungle.ads;

import android.view.View;

public class o0_2 {
    public static final class b {
        public static void b(o0_2 ad, m1_2 error) {
        }

        public static void f(o0_2 ad) {
        }
    }

    public static void c(o0_2 ad, View view) {
    }

    public static void d(o0_2 ad, View view) {
    }

    public static void e(o0_2 ad, View view) {
    }
}
