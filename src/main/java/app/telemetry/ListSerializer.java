/*
 * Serializes a list as a four-byte big-endian count followed by each element, written by the item
 * serializer. read takes them back in the same order into an ArrayList.
 */
package app.telemetry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ListSerializer<T> implements Serializer {
    public final Serializer<T> itemSerializer;

    public ListSerializer(Serializer rawSerializer) {
        this.itemSerializer = (Serializer<T>) rawSerializer;
    }

    @Override
    public final void write(OutputStream out, Object object) throws IOException {
        List list = (List) object;
        // The non-closing wrapper lets the count be written without ever closing the caller's
        // stream.
        NonClosingDataOutputStream dataOutputStream = new NonClosingDataOutputStream(out);
        int n = 0;
        // A null list is written as a count of zero, so it reads back as an empty list.
        if (list != null) {
            n = list.size();
        }
        dataOutputStream.writeInt(n);
        for (int i = 0; i < n; i++) {
            // Items go to the raw stream rather than the data wrapper; DataOutputStream does not
            // buffer, so the count still comes before them.
            this.itemSerializer.write(out, (T) list.get(i));
        }
        dataOutputStream.flush();
    }

    @Override
    public final Object read(InputStream in) throws IOException {
        int n = new NonClosingDataInputStream(in).readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList<T> arrayList = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            T item = this.itemSerializer.read(in);
            // A null item fails the whole read instead of leaving a shorter list.
            if (item != null) {
                arrayList.add(item);
            } else {
                throw new IOException("Missing record.");
            }
        }
        return arrayList;
    }
}
