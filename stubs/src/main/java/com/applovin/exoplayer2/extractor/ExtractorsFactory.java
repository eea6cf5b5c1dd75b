// Stand-in for AppLovin's bundled ExoPlayer's ExtractorsFactory; no job reaches it.
package com.applovin.exoplayer2.extractor;

public interface ExtractorsFactory {
}
