/*
 * Holds a lookup from a state ordinal to the case number SessionManager's switch handles: ordinals
 * 1 to 4 map to themselves and ordinal 0 maps to 5.
 */
package app.telemetry;

import util.FlagUtils;

// Maps a state ordinal to the case number used by SessionManager
public final class StateIndexMap {
    /**
     * Sized from FlagUtils.values(5); any slot not assigned below stays 0, which no case handles.
     */
    public static final int[] stateIndex = new int[FlagUtils.values(5).length];

    static {
        try {
            stateIndex[1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateIndex[2] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateIndex[3] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateIndex[4] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            stateIndex[0] = 5;
        } catch (NoSuchFieldError e) {
        }

    }
}
