// Stand-in for ExoPlayer's DecoderCounters (renamed package); no job reaches it.
package decoder;

public final class DecoderCounters {
}
