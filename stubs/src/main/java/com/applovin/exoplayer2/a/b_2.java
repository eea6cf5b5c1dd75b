// Stand-in for AppLovin's bundled ExoPlayer's AnalyticsListener (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }
}
