// Stand-in for a renamed ExoPlayer internal (playback state); no live code reaches it.
package playback;

public class PlaybackController {
    public int playbackState;
}
