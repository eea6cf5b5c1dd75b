// Stand-in for ExoPlayer's Util (renamed util.Util): the one helper a leftover calls.
package util;

public final class Util {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
