// Stand-in for AppLovin's bundled ExoPlayer's ProgressiveMediaExtractor; no live code reaches it.
package com.applovin.exoplayer2.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor();
    }
}
