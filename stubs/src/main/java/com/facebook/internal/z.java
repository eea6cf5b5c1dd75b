// Stand-in for a Facebook SDK internal (obfuscated name); no live code reaches it.
package com.facebook.internal;

public class z {
    public interface a_2 {
    }
}
