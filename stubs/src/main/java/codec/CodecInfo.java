// Stand-in for a renamed ExoPlayer internal (MediaCodecInfo); no live code reaches it.
package codec;

import com.google.android.exoplayer2.Format;

public class CodecInfo {
    public boolean isFormatSupported(Format format) throws CodecUtil.QueryException {
        // Always false here; ExoPlayer's MediaCodecInfo checks the format.
        return false;
    }
}
