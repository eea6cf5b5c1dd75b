/*
 * Serializes frames into binary records and appends them to a log file held in a static buffered
 * stream, so every instance shares one open file. openFile and releaseStream open and close that
 * stream under the fair lock; writeFrame builds each record under frameLock and writes it only
 * while the stream is open. submitFrame does not write directly but hands the frame to this
 * executor as a DrainQueueTask.
 */
package app.telemetry;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.DigestOutputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameLogger extends ThreadAffineExecutor {
    // -----------------------------------------------------------------------
    // Nested interface
    // -----------------------------------------------------------------------
    public interface FrameCallback {
    }

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------
    public static BufferedOutputStream frameStream;
    /**
     * Monitor held only while writeFrame builds a frame's bytes.
     */
    public androidx.appcompat.widget.FrameLock frameLock = null;
    /**
     * Fair lock guarding opening and closing of the static frameStream in openFile and
     * releaseStream.
     */
    public final ReentrantLock lock = new ReentrantLock(true);

    // -----------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------
    public FrameLogger() {
        super(Providers.get(Providers.ProviderKind.CORE));
        this.frameLock = new androidx.appcompat.widget.FrameLock();
    }

    // -----------------------------------------------------------------------
    // Static helpers
    // -----------------------------------------------------------------------
    public static void writeFrame(FrameLogger logger, Frame event) {
        byte[] frame = null;
        ByteArrayOutputStream baos;
        // Only frame building is synchronized on frameLock. The file write below happens after this
        // block.
        synchronized(logger.frameLock) {
            DataOutputStream stream = null;
            try {
                RunningDigest ri = new RunningDigest();
                baos = new ByteArrayOutputStream(640);
                // Every byte written through stream also updates the running digest, until the
                // digest is switched off for sticky frames.
                DigestOutputStream digestOut = new DigestOutputStream(baos, ri);
                stream = new DataOutputStream(digestOut);
                Objects.toString(event.getType());
                event.prepare();
                stream.writeByte(event.getFlags());
                // Only the low 24 bits are kept: for id 70000 (0x011170) the bytes written are
                // 0x01, 0x11, 0x70.
                int mId = event.getType().id;
                // 24-bit big-endian type id
                byte[] m = new byte[]{(byte)(mId >> 16), (byte)(mId >> 8), (byte)(mId >> 0)};

                for(byte mId2 : m) {
                    stream.write(mId2);
                }

                // Header so far: 1 flag byte, 3 type bytes, then two 8-byte longs, before the
                // 4-byte payload length.
                stream.writeLong(event.getTimestamp());
                stream.writeLong(event.getElapsed());
                // prepare was already called above; this second result is the payload that gets
                // written.
                String prepjson = event.prepare();
                byte[] eventBlob = prepjson.getBytes("UTF-8");
                // The payload is length-prefixed: a 10-byte JSON gives a 24 + 10 = 34-byte record,
                // or 38 bytes when sticky.
                stream.writeInt(eventBlob.length);
                stream.write(eventBlob);
                if (event.isSticky()) {
                    // Switching the digest off first keeps the hash from covering its own bytes;
                    // the hash is the first 4 digest bytes read as a big-endian int.
                    digestOut.on(false);
                    byte[] s = ri.engineDigest();
                    ByteBuffer b1 = ByteBuffer.wrap(s);
                    int hash = b1.getInt();
                    stream.writeInt(hash);
                }

                stream.close();
                frame = baos.toByteArray();
            } catch (Throwable t) {
                // Any failure while building, including encoding or I/O errors, leaves frame null,
                // so the frame is skipped.
                Log.getStackTraceString(t);
            } finally {
                FeatureFlags.closeQuietly(stream);
            }
        }
        // Callers hold logger.lock, so frameStream cannot change under the write; after
        // releaseStream it is null and the frame is dropped.
        if (frame != null && frameStream != null) {
            try {
                // Write errors are swallowed, so the frame is lost without the caller knowing.
                frameStream.write(frame);
                frameStream.flush();
            } catch (IOException e) {
                e.getMessage();
            }
        }
        Objects.toString(event.getType());
    }

    // -----------------------------------------------------------------------
    // Instance methods
    // -----------------------------------------------------------------------
    public final void releaseStream() {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            // After this, writeFrame drops frames until openFile succeeds again.
            FeatureFlags.closeQuietly(frameStream);
            frameStream = null;
        } finally {
            lock.unlock();
        }
    }
    /**
     * Queues the write on this executor instead of the caller's thread. listener may be null.
     */
    public final void submitFrame(Frame event, @Nullable Listener listener) {
        Objects.toString(event.getType());
        // The frame is written later on this executor, so this method returns before the write
        // happens.
        DrainQueueTask task = new DrainQueueTask(this, event, listener);
        this.submit(task);
    }


    public final boolean openFile(String path, String logName) {
        boolean res = true;
        this.lock.lock();
        try {
            File file = new File(path, logName);
            // Parent directories are created only for a missing file; a failure throws an
            // IOException that is caught below and returns false.
            if (!file.exists() && !FileUtils.createParentDirs(file)) {
                throw new IOException("Frame file: Error creating directory for :" + file.getAbsolutePath());
            }

            // Append mode keeps frames from earlier opens; if opening fails, frameStream keeps its
            // previous value.
            FileOutputStream fio = new FileOutputStream(file, true);
            frameStream = new BufferedOutputStream(fio);
        } catch (IOException e) {
            e.getMessage();
            res = false;
        } finally {
            this.lock.unlock();
        }

        return res;
    }
}
