// Stand-in for a renamed ExoPlayer internal (video renderer events); no live code reaches it.
package rendering;

import decoding.DecoderStats;

public class VideoEvents {
    public interface Listener {
        void onStatsReported(DecoderStats stats);
    }

    public static class Dispatcher {
        public Listener listener;
    }
}
