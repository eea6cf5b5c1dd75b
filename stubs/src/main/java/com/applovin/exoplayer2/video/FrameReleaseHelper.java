// Stand-in for AppLovin's bundled ExoPlayer's VideoFrameReleaseHelper (renamed); no live code reaches it.
package com.applovin.exoplayer2.video;

import android.view.Display;

public class FrameReleaseHelper {
    public static void onDisplayChanged(FrameReleaseHelper helper, Display display) {
    }

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
