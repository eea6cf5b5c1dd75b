/*
 * A DataInputStream whose close does nothing, so reading through it never closes the stream it
 * wraps.
 */
package app.telemetry;

import java.io.DataInputStream;
import java.io.InputStream;

public final class NonClosingDataInputStream extends DataInputStream {
    public NonClosingDataInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final void close() {
    }
}
