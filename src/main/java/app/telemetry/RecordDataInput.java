/*
 * DataInputStream whose close does nothing, so closing it leaves the wrapped stream open.
 */
package app.telemetry;

import java.io.DataInputStream;
import java.io.InputStream;

public final class RecordDataInput extends DataInputStream {
    public RecordDataInput(InputStream in) {
        super(in);
    }

    @Override
    public final void close() {
        // Do Nothing
    }
}
