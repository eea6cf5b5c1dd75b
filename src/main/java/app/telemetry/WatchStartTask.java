/*
 * Task that builds a LogFileObserver on the completed-files path for the given processor, stores
 * it in the processor's fileWatcher field and starts watching, with events going to the listener.
 */
package app.telemetry;

import android.os.Build;

import java.io.File;

public final class WatchStartTask extends BaseTask {
    public final DataProcessor processor;
    public final FileEventListener listener;

    /**
     * The listener is taken as a DataProcessor and kept as a FileEventListener.
     */
    public WatchStartTask(DataProcessor processor, DataProcessor listener) {
        this.processor = processor;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        // setting the directory and start watching
        if (Build.VERSION.SDK_INT >= 29) {
            File file = new File(FileStoragePaths.getCompletedPath());
            processor.fileWatcher = new LogFileObserver(file, listener);
        } else {
            processor.fileWatcher = new LogFileObserver(FileStoragePaths.getCompletedPath(), listener);
        }
        processor.fileWatcher.startWatching();
    }
}
