/*
 * Collects the absolute paths of the given files that still exist and passes that list to the
 * owning DataProcessor's callback.
 */
package app.telemetry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CollectFilesTask extends BaseTask {

    public final DataProcessor owner;
    public final List files;

    public CollectFilesTask(DataProcessor owner, List fileList) {
        super();
        this.owner = owner;
        this.files = fileList;
    }

    @Override
    public final void execute() throws Exception {
        List files = this.files;
        files.size();

        ArrayList paths = new ArrayList();
        for (Object next : files) {
            File file = (File) next;
            if (file.exists()) {
                // Missing files are dropped; if none exist, the callback still gets an empty list.
                paths.add(file.getAbsolutePath());
            }
        }
        StringListCallback reporter = owner.callback;
        // With no callback set, the result is discarded.
        if (reporter != null) {
            reporter.onResult(paths);
        }
    }
}
