/*
 * Keeps pending frames per ProcessMode, each mode mapping frame index to frame in a SparseArray,
 * plus two maps holding the newest parameter value per key and mode. addFrames merges incoming
 * frames by index and then records their values. reset empties the frames and the last-value maps
 * but leaves valuesByType, which therefore builds up across resets. Every method is synchronized
 * on the instance.
 */
package app.telemetry;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrameStore {

    /**
     * Newest value per parameter key for each mode; reset does not clear it.
     */
    public HashMap valuesByType;
    /**
     * Same as valuesByType but cleared by reset.
     */
    public HashMap lastValuesByType;
    public HashMap framesByType;

    public FrameStore() {
        synchronized (this) {
            // reset builds the frame and last-value maps; valuesByType is made after it, since
            // reset does not touch it.
            reset();
            valuesByType = new HashMap();
            for (ProcessMode type : (Collection<ProcessMode>) ProcessMode.cache.values()) {
                valuesByType.put(type, new HashMap());
            }
        }
    }
    
    public final synchronized ArrayList collectFrames(HashMap frames) {
        // Flattens any mode-to-SparseArray map; frames of one mode come in ascending index, but
        // the order of modes follows HashMap iteration.
        ArrayList collected = new ArrayList();
        for (SparseArray<PendingFrame> sparseArray : ((HashMap<ProcessMode, SparseArray<PendingFrame>>)frames).values()) {
            for (int i = 0; i < sparseArray.size(); i++) {
                collected.add(sparseArray.valueAt(i));
            }
        }
        return collected;
    }

    public final synchronized void addFrames(ArrayList<PendingFrame> newFrames) {
        if (newFrames != null) {
            // Null or empty input changes nothing.
            if (!newFrames.isEmpty()) {
                mergeFrames(newFrames, framesByType);
                updateValues(newFrames);
            }
        }
    }

    public final synchronized void mergeFrames(ArrayList<PendingFrame> newFrames, HashMap existingFrames) {
        for (PendingFrame newFrame : newFrames) {
            int index = newFrame.index;
            ProcessMode type = newFrame.type;
            SparseArray<PendingFrame> frames = (SparseArray<PendingFrame>) existingFrames.get(type);
            if (frames == null) {
                // Modes missing from the map get an array on first use.
                frames = new SparseArray<PendingFrame>();
                existingFrames.put(type, frames);
            }
            PendingFrame existingFrame = frames.get(index);
            // A new frame replaces the old one at its index but inherits keys it lacks: old {a=1,
            // b=2} and new {b=3} store {a=1, b=3}. The new frame's params map is changed in place.
            if (existingFrame != null) {
                for (Map.Entry entry : (Set<Map.Entry>) existingFrame.params.entrySet()) {
                    String key = (String) entry.getKey();
                    if (!newFrame.params.containsKey(key)) {
                        newFrame.params.put(key, (ParamValue) entry.getValue());
                    }
                }
            }
            frames.put(index, newFrame);
        }
    }

    public final synchronized void updateValues(ArrayList<PendingFrame> newFrames) {
        for (PendingFrame newFrame : newFrames) {
            ProcessMode type = newFrame.type;
            Map values = (Map) valuesByType.get(type);
            if (values == null) {
                values = new HashMap();
                valuesByType.put(type, values);
            }
            Map lastValues = (Map) lastValuesByType.get(type);
            if (lastValues == null) {
                lastValues = new HashMap();
                lastValuesByType.put(type, lastValues);
            }
            for (Map.Entry entry : (Set<Map.Entry>) newFrame.params.entrySet()) {
                String key = (String) entry.getKey();
                ParamValue value = (ParamValue) entry.getValue();
                // Frames are applied in list order, so a later frame's value for a key wins.
                values.put(key, value);
                lastValues.put(key, value);
            }
        }
    }

    public final synchronized ArrayList getTypesWithFrames() {
        ArrayList types = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) framesByType.entrySet()) {
            // Only modes holding at least one frame are listed.
            if (((SparseArray) entry.getValue()).size() > 0) {
                types.add((ProcessMode) entry.getKey());
            }
        }
        return types;
    }

    public final synchronized int countFrames() {
        int size = 0;
        for (SparseArray sparseArray : (Collection<SparseArray>) framesByType.values()) {
            size += sparseArray.size();
        }
        return size;
    }

    /**
     * Recreates the per-type frame and last-value maps with an empty entry for every mode.
     */
    public final synchronized void reset() {
        framesByType = new HashMap();
        lastValuesByType = new HashMap();
        for (ProcessMode type : (Collection<ProcessMode>) ProcessMode.cache.values()) {
            framesByType.put(type, new SparseArray<PendingFrame>());
            lastValuesByType.put(type, new HashMap());
        }
    }

}
