// Stand-in for a renamed ExoPlayer internal (playback listener); no live code reaches it.
package playback;

public class PlaybackObserver {
    public interface Listener {
        void onPlaybackEvent();

        void onStateChanged(int state);
    }
}
