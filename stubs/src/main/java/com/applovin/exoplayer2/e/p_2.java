// Stand-in for AppLovin's bundled ExoPlayer's seek map (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
