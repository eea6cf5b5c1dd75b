/*
 * A frame awaiting processing, identified by its mode and index, with a count and a mutable params
 * map.
 */
package app.telemetry;

import java.util.HashMap;

public final class PendingFrame implements Comparable {

    public final ProcessMode type;
    public int index, count;
    public final HashMap params = new HashMap();

    public PendingFrame(ProcessMode mode) {
        type = mode;
    }

    @Override public final int compareTo(Object obj) {
        PendingFrame frame = (PendingFrame)obj;
        ProcessMode otherMode = frame.type;
        // When modes differ, this frame sorts first only if it is in app mode; within a mode,
        // frames sort by ascending index.
        if (type != otherMode) {
            return (type != ProcessMode.app) ? 1 : -1;
        }
        return index - frame.index;
    }

    @Override public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PendingFrame)) {
            return false;
        }

        PendingFrame pendingFrame = (PendingFrame)obj;
        ProcessMode otherMode = pendingFrame.type;
        // Equality and hashCode use only mode and index, so count and params are ignored.
        return type == otherMode && index == pendingFrame.index;
    }

    @Override public final int hashCode() {
        return (31 * type.hashCode() + index);
    }

    @Override public final String toString() {
        return type + ":" + index + ":" + count;
    }
}
