package app.telemetry;

import android.text.TextUtils;

import androidx.activity.e_2;

import java.io.File;

public final class FileStoragePaths {
    public static String getCompletedPath() {
        return e_2.b(new StringBuilder(getBasePath()), File.separator, "fCompleted");
    }

    public static boolean fileExists(final String s) {
        // A null or empty path counts as missing without touching the file system.
        return !TextUtils.isEmpty(s) && new File(s).exists();
    }

    public static String getInProgressPath() {
        return e_2.b(new StringBuilder(getBasePath()), File.separator, "fInProgress");
    }

    public static String getBasePath() {
        // Needs ContextHolder's application context; if it is null, this call throws.
        final File filesDir = core.ContextHolder.applicationContext.getFilesDir();
        return e_2.b(new StringBuilder(filesDir.toString()), File.separator, ".fstreaming");
    }
}
