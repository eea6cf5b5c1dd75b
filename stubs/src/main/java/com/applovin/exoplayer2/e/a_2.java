// Stand-in for AppLovin's bundled ExoPlayer's BinarySearchSeeker (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
