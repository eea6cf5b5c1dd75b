// Stand-in for a Vungle SDK internal ad type (obfuscated name): no-op statics; no live code reaches it.
package com.vungle.ads;

public class p_2 {
    public static final class a {
        public static void b(p_2 ad, m1_2 error) {
        }

        public static void c(p_2 ad) {
        }
    }
}
