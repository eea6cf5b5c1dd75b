/*
 * Adapts CRC32 to the MessageDigest API: each update feeds the checksum, and each digest returns
 * it and then clears it.
 */
package app.telemetry;

import java.security.MessageDigest;
import java.util.zip.CRC32;

/** CRC32 as a MessageDigest; the digest is the 4-byte big-endian CRC. */
public final class RunningDigest extends MessageDigest {
    public final CRC32 crc = new CRC32();

    public RunningDigest() {
        super("CRC32");
    }

    @Override
    protected final void engineUpdate(final byte input) {
        crc.update(input);
    }

    @Override
    protected final void engineUpdate(final byte[] input, final int offset, final int len) {
        crc.update(input, offset, len);
    }

    @Override
    public final byte[] engineDigest() {
        final long value = crc.getValue();
        // Reset after reading, so the next digest covers only later input.
        crc.reset();
        // Highest byte first: a CRC of 0x12345678 gives the bytes 12 34 56 78.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    @Override
    protected final void engineReset() {
        crc.reset();
    }
}
