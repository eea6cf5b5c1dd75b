// Stand-in for a renamed ExoPlayer internal (DecoderCounters); no live code reaches it.
package decoding;

public class DecoderStats {
}
