// Stand-in for ExoPlayer's Player.Listener as merged-lambda leftovers call it (renamed package:
// onEvents without the player, onStateChanged for onPlaybackStateChanged); no live code reaches it.
package player;

public interface Player {
    interface Listener {
        void onEvents(com.google.android.exoplayer2.Player.Events events);

        void onStateChanged(int state);
    }
}
