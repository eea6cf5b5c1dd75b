// Stand-in for AppLovin's bundled ExoPlayer's BundledExtractorsAdapter (renamed); no live code reaches it.
package com.applovin.exoplayer2.source;

import com.applovin.exoplayer2.extractor.ExtractorsFactory;

public class ExtractorAdapter implements ProgressiveMediaExtractor {
    public static final class Creator {
        public static ProgressiveMediaExtractor create(ExtractorsFactory factory) {
            // The factory is dropped; ExoPlayer's adapter builds its extractors from it.
            return new ExtractorAdapter();
        }
    }
}
