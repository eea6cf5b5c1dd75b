// Stand-in for a Facebook SDK internal (obfuscated name); no job reaches it.
package com.facebook.internal;

public class z {
    public interface a_2 {
    }
}
