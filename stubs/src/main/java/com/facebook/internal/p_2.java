// Stand-in for a Facebook SDK internal (app settings, obfuscated name); no live code reaches it.
package com.facebook.internal;

public class p_2 {
    public boolean h;
}
