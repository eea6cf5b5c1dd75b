/*
 * DataOutputStream whose close does nothing, so the wrapped stream stays open and callers must
 * flush.
 */
package app.telemetry;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class RecordDataOutput extends DataOutputStream {
    public RecordDataOutput(OutputStream out) {
        super(out);
    }

    @Override
    public final void close() {
    }
}
