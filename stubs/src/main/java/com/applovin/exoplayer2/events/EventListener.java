// Stand-in for AppLovin's bundled ExoPlayer's event listener (renamed); no live code reaches it.
package com.applovin.exoplayer2.events;

public interface EventListener {
    final class Dispatcher {
        public static void notifyListener(Dispatcher dispatcher, EventListener listener) {
        }
    }
}
