// Stand-in for a renamed ExoPlayer internal (frame release timing); no live code reaches it.
package video;

import android.view.Display;

public class FrameTimingHelper {
    public long frameTimeNs;
    public long sampledVsyncTimeNs;

    public interface DisplayMonitor {
        interface Callback {
            void onDisplayChanged(Display display);
        }
    }
}
