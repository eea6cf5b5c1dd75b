// Stand-in for a Facebook SDK internal (obfuscated name); no live code reaches it.
package com.facebook.internal;

public class l_2 {
    public interface a_2 {
        void e(boolean enabled);
    }
}
