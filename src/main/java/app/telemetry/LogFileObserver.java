/*
 * Watches a path and, when a file there is closed after writing, looks for a file of the same name
 * under the completed-files path. If that file exists, it runs a CollectFilesTask for it on the
 * listener, which must be a DataProcessor.
 */
package app.telemetry;

import android.os.FileObserver;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import helpers.StringHelper;

public final class LogFileObserver extends FileObserver {

    public final FileEventListener listener;
    public final String path;

    public LogFileObserver(String path, FileEventListener fileEventListener) {
        super(path);
        this.path = path;
        this.listener = fileEventListener;
    }

    @RequiresApi(api = 29)
    public LogFileObserver(File file, FileEventListener fileEventListener) {
        super(file);
        path = file.getAbsolutePath();
        listener = fileEventListener;
    }

    @Override
    public final void onEvent(int event, String fileName) {
        if (fileName != null) {
            // Only close-after-write events that carry a file name are handled; other bits in the
            // mask are ignored.
            if ((event & FileObserver.CLOSE_WRITE) != 0) {
                StringHelper.appendAll(new StringBuilder(), path, "/", fileName, " is written and closed\n");
                // A listener that is not a DataProcessor makes this cast throw ClassCastException.
                DataProcessor dataProcessor = (DataProcessor) listener;
                dataProcessor.getClass();
                String workingFile = FileStoragePaths.getCompletedPath();
                File file = new File(StringHelper.appendAll(new StringBuilder(workingFile), File.separator, fileName));
                // A name with no matching file under the completed path is ignored.
                if (file.exists()) {
                    List list = Arrays.asList(new File[]{file});
                    if (list != null && list.size() != 0) {
                        CollectFilesTask collectFilesTask = new CollectFilesTask(dataProcessor, list);
                        dataProcessor.runTask(collectFilesTask);
                    }
                }
            }
        }
    }
}
