// Stand-in for ExoPlayer's FlagSet (renamed util.FlagSet); no job reaches it.
package util;

public final class FlagSet {
}
