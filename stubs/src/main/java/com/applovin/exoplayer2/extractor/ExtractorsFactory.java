// Stand-in for AppLovin's bundled ExoPlayer's ExtractorsFactory; no live code reaches it.
package com.applovin.exoplayer2.extractor;

public interface ExtractorsFactory {
}
