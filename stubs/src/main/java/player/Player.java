// Stand-in for ExoPlayer's Player listener types (renamed package); no job reaches them.
package player;

import com.google.android.exoplayer2.PlaybackParameters;

public interface Player {
    interface EventListener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }

    interface Listener {
        void onEvents(Events events);

        void onStateChanged(int state);
    }

    final class Events {
        public final util.FlagSet flags;

        public Events(util.FlagSet flags) {
            this.flags = flags;
        }
    }
}
