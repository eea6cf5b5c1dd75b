// Stand-in for a Vungle SDK internal loader (obfuscated name): no-op static; no live code reaches it.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void b(c_2 loader, a_2 result) {
    }
}
