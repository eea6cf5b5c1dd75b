// Stand-in for a renamed ExoPlayer internal (DecoderCounters); no job reaches it.
package decoding;

public class DecoderStats {
}
