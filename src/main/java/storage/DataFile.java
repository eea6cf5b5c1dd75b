/*
 * Stores one value in one file as a version number followed by the serializer's bytes, so read can
 * pick the serializer for whatever version the file holds. write and read share the file; name
 * appears only in the error-level log messages.
 */
package storage;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.telemetry.FileUtils;
import app.telemetry.SerializerFactory;

/**
 * One record in one file: a version int, then the bytes of the serializer made for that version.
 * Errors are logged; a missing or unreadable file reads as null.
 */
public final class DataFile {
    public final File file;
    public final String name;
    public final int version;
    public final SerializerFactory factory;

    public DataFile(final File file, final String name, final int version, final SerializerFactory factory) {
        this.file = file;
        this.name = name;
        this.version = version;
        this.factory = factory;
    }

    public final void write(final Object value) {
        try {
            // If the parent folder cannot be made, nothing is written and any existing file stays
            // as it was.
            if (!FileUtils.createParentDirs(file)) {
                c8.FlurryLog.log(Log.ERROR, "Cannot create the folder of " + name);
                return;
            }
            // FileOutputStream truncates an existing file, and try-with-resources closes the
            // stream even when the serializer throws.
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(version);
                factory.createSerializer(version).write(out, value);
            }
        } catch (Throwable t) {
            // Any Throwable, including serializer errors, ends in this log line; the caller gets
            // no failure signal.
            c8.FlurryLog.log(Log.ERROR, "Cannot write " + name + ": " + t);
        }
    }

    public final Object read() {
        // A missing file is the plain empty case: null, with nothing logged.
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The version comes from the file, not from this.version, so a file written under
            // version 1 is read with serializer 1 even after version changes.
            return factory.createSerializer(in.readInt()).read(in);
        } catch (Throwable t) {
            c8.FlurryLog.log(Log.ERROR, "Cannot read " + name + ": " + t);
            return null;
        }
    }
}
