// Stand-in for AppLovin's bundled ExoPlayer's VideoRendererEventListener (renamed); no live code reaches it.
package com.applovin.exoplayer2.video;

public interface VideoEventListener {
    final class Dispatcher {
        public static void dispatchEvent(Dispatcher dispatcher, String name) {
        }
    }
}
