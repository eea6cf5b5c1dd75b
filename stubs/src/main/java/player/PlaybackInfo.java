// Stand-in for ExoPlayer's internal PlaybackInfo (renamed package); no live code reaches it.
package player;

import com.google.android.exoplayer2.PlaybackParameters;

public class PlaybackInfo {
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public int state;
}
