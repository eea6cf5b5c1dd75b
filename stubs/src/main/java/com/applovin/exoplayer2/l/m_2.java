// Stand-in for an AppLovin's bundled ExoPlayer internal (obfuscated name); no live code reaches it.
package com.applovin.exoplayer2.l;

public class m_2 {
}
