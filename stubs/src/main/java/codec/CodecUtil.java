// Stand-in for a renamed ExoPlayer internal (MediaCodecUtil); no live code reaches it.
package codec;

public class CodecUtil {
    public interface ScoreProvider<T> {
        int getScore(T info);
    }

    public static class QueryException extends Exception {
    }
}
