/*
 * Builds file paths for a hidden streaming folder inside the app's files directory, with completed
 * and in-progress subpaths. It needs ContextHolder.applicationContext to be set before any path is
 * built.
 */
package app.telemetry;

import android.text.TextUtils;

import java.io.File;

import helpers.StringHelper;

public final class FileStoragePaths {
    public static String getCompletedPath() {
        return StringHelper.appendAll(new StringBuilder(getBasePath()), File.separator, "fCompleted");
    }

    public static boolean fileExists(final String path) {
        // Null or empty paths return false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static String getInProgressPath() {
        return StringHelper.appendAll(new StringBuilder(getBasePath()), File.separator, "fInProgress");
    }

    /**
     * Every call reads the files directory again, for example giving <filesDir>/.fstreaming, with
     * /fCompleted or /fInProgress added by the other getters.
     */
    public static String getBasePath() {
        final File filesDir = core.ContextHolder.applicationContext.getFilesDir();
        return StringHelper.appendAll(new StringBuilder(filesDir.toString()), File.separator, ".fstreaming");
    }
}
