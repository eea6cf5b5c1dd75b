// Stand-in for ExoPlayer's FLAC stream info (renamed seek.StreamInfo); no job reaches it.
package seek;

public class StreamInfo {
    public int sampleRate;
    public long totalSamples;
}
