/*
 * Holds one stored install-id record (encrypted flag, IV, ciphertext and version code) and
 * serializes it as a flag byte, IV length and bytes, ciphertext length and bytes, then the version
 * code. Null arrays are written as length 0 and read back as null, so an empty IV also comes back
 * null. A 16-byte IV with 32 bytes of ciphertext takes 1 + 4 + 16 + 4 + 32 + 4 = 61 bytes.
 */
package app.telemetry;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class InstallRecord
{
    public final byte[] iv;
    public final byte[] ciphertext;
    public final boolean encrypted;
    public final int versionCode;

    /**
     * Parameter order differs from field order: version code comes first and IV last.
     */
    public InstallRecord(int versionCode, boolean encrypted, byte[] ciphertext, byte[] iv) {
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.encrypted = encrypted;
        this.versionCode = versionCode;
    }
    public static final class InstallRecordSerializer implements Serializer
    {
        @Override
        public final void write(OutputStream stream, Object value) throws IOException {
            InstallRecord record = (InstallRecord) value;
            // A null record writes nothing.
            if (record != null) {
                RecordDataOutput output = new RecordDataOutput(stream);
                output.writeBoolean(record.encrypted);
                if (record.iv == null) {
                    output.writeInt(0);
                } else {
                    output.writeInt(record.iv.length);
                    output.write(record.iv);
                }

                if (record.ciphertext == null) {
                    output.writeInt(0);
                } else {
                    output.writeInt(record.ciphertext.length);
                    output.write(record.ciphertext);
                }

                output.writeInt(record.versionCode);
                // Flushing here pushes the bytes on, since closing this wrapper does nothing.
                output.flush();
            }
        }

        @Override
        public final Object read(InputStream stream) throws IOException {
            byte[] key, ciphertext;
            DataInputStream input = new RecordDataInput(stream);
            boolean encrypted = input.readBoolean();
            int len = input.readInt();
            key = null;

            if (len > 0) {
                key = new byte[len];
                input.readFully(key, 0, len);
            }

            len = input.readInt();
            ciphertext = null;
            if (len > 0) {
                ciphertext = new byte[len];
                input.readFully(ciphertext, 0, len);
            }

            len = input.readInt();
            // key holds the IV read earlier, and the final int is the version code.
            InstallRecord res = new InstallRecord(len, encrypted, ciphertext, key);
            return res;
        }
    }
}
