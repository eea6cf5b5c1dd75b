/*
 * Writes a value to a stream and reads one back; either may throw IOException.
 */
package app.telemetry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer<T> {
    void write(OutputStream out, T value) throws IOException;

    T read(InputStream in) throws IOException;
}
