// Stand-in for a renamed ExoPlayer internal (resource loader); no live code reaches it.
package loader;

import java.io.File;

public class ResourceLoader {
    public static class Slave {
        public LoadRequest request;
        public File file;
        public Runnable onReady;
    }
}
