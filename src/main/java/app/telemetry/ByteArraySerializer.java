/*
 * Writes a byte array to a stream unchanged and reads a whole stream back into one array.
 */
package app.telemetry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteArraySerializer implements Serializer<byte[]> {

    @Override
    public final void write(OutputStream outputStream, byte[] data) throws IOException {
        // A null array writes nothing.
        if (data != null) {
            outputStream.write(data, 0, data.length);
        }
    }

    @Override
    public final byte[] read(InputStream source) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] contentBuffer = new byte[1024];
        while (true) {
            // Reads in 1024-byte chunks until end of stream; the stream is left open, and an empty
            // stream yields an empty array.
            int read = source.read(contentBuffer);
            if (read < 0) {
                break;
            }
            baos.write(contentBuffer, 0, read);
        }

        return baos.toByteArray();
    }

}
