// Stand-in for ExoPlayer's RendererEventListener (renamed package); no live code reaches it.
package renderer;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface RendererEventListener {
    void onDisabled(DecoderCounters counters);

    final class EventDispatcher {
        public final RendererEventListener listener;

        public EventDispatcher(RendererEventListener listener) {
            this.listener = listener;
        }
    }
}
