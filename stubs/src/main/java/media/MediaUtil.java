// Stand-in for ExoPlayer's Util (renamed package): the running SDK level.
package media;

public final class MediaUtil {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
