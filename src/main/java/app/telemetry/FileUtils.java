/*
 * File helpers that log failures rather than throw.
 */
package app.telemetry;

import android.util.Log;

import java.io.File;

public final class FileUtils {
    /** True when the file's folder exists afterwards. */
    public static boolean createParentDirs(final File file) {
        final File parent = file.getParentFile();
        // A file with no parent, or with an existing folder, returns true without calling mkdirs.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    public static void delete(final File file) {
        // A missing file is skipped silently; only a failed delete of an existing file logs a
        // warning.
        if (file.exists() && !file.delete()) {
            c8.FlurryLog.log(Log.WARN, "Cannot delete " + file);
        }
    }
}
