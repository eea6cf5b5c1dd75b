// Stand-in for an AppLovin's bundled ExoPlayer internal (obfuscated name); no job reaches it.
package com.applovin.exoplayer2;

public class an {
}
