/*
 * Wraps another serializer so that its bytes are gzip-compressed on write and decompressed on
 * read. write opens a GZIP stream over the caller's stream, lets the inner serializer fill it,
 * finishes the trailer, and then closes the wrapper. read does the same in reverse with a
 * GZIPInputStream.
 */
package app.telemetry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipSerializer<ObjectType> implements Serializer<ObjectType> {
    public final Serializer<Object> serializer;

    public GzipSerializer(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final void write(OutputStream out, ObjectType object) throws IOException {
        GZIPOutputStream stream = null;
        try {
            stream = new GZIPOutputStream(out);
            Serializer<Object> serializer = this.serializer;
            // With a null inner serializer or a null object nothing is written, so the output is
            // an empty gzip member of just a header and trailer.
            if (serializer != null && object != null) {
                serializer.write(stream, object);
            }
            // Writes the gzip trailer here, so a failure to write it reaches the caller.
            stream.finish();
        } finally {
            FeatureFlags.closeQuietly(stream);
        }
    }

    @Override
    public final ObjectType read(InputStream in) throws IOException {
        InputStream stream = null;
        try {
            stream = new GZIPInputStream(in);
            Serializer<Object> serializer = this.serializer;
            // With no inner serializer the result is null, but the GZIPInputStream constructor has
            // still read the gzip header. It throws an IOException if the header is missing.
            Object obj = serializer != null ? serializer.read(stream) : null;
            // The unchecked cast cannot fail here; a wrong type shows up as a ClassCastException
            // where the caller uses the result.
            return (ObjectType)obj;
        } finally {
            FeatureFlags.closeQuietly(stream);
        }
    }
}
