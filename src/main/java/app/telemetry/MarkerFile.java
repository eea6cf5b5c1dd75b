/*
 * Creates an empty marker file with a given name in a FileStore's root directory. A failed
 * creation is logged, not thrown.
 */
package app.telemetry;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import storage.FileStore;

public final class MarkerFile {
    public final String name;
    public final Object directory;


    public MarkerFile(final String name, final Object directory) {
        super();
        this.name = name;
        this.directory = directory;
    }

    public final void create() {
        final String name = this.name;
        try {
            final FileStore store = (FileStore) this.directory;
            // The directory must be a FileStore, or the cast throws. If the file already exists,
            // createNewFile returns false and nothing else happens.
            new File(store.rootDir, name).createNewFile();
        }
        catch (IOException ex) {
            // Only IOException is caught, so errors of other kinds still reach the caller.
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, ex);
        }
    }
}
