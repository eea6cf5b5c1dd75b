/*
 * A DataOutputStream whose close does nothing, so the wrapped stream stays open while flush still
 * passes through to it.
 */
package app.telemetry;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class NonClosingDataOutputStream extends DataOutputStream {
    public NonClosingDataOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public final void close() {
    }
}
