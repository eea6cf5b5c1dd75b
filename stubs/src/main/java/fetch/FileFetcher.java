// Stand-in for a renamed ExoPlayer internal (file fetcher); no live code reaches it.
package fetch;

import java.io.File;

public class FileFetcher {
    public interface Callback {
        void onFileReady(File file);
    }
}
