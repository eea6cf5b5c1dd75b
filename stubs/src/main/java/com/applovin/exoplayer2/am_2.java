// Stand-in for an AppLovin's bundled ExoPlayer internal (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2;

public class am_2 {
}
