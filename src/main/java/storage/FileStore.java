package storage;

import java.io.File;

/** Root folder that MarkerFile creates its markers in. */
public final class FileStore {
    /**
     * Null until assigned; public and mutable, so any caller may repoint it.
     */
    public File rootDir;
}
