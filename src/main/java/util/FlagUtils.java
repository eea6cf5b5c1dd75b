package util;

/** Helpers for the analytics SDK's int-coded enums (values 1..n) and flag sets. */
public final class FlagUtils {
    /**
     * Values start at 1: values(3) is {1, 2, 3}, and ordinal(1) is 0.
     */
    public static int[] values(final int count) {
        final int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(final int value) {
        return value - 1;
    }

    public static boolean matches(final int a, final int b) {
        return a == b;
    }

    /** Version code stored with a record for the cipher mode it was written with. */
    public static int code(final int mode) {
        return mode;
    }

    public static boolean hasFlag(final int flag, final int value) {
        // True only when every bit of flag is set: hasFlag(6, 7) is true, hasFlag(6, 4) false.
        return (value & flag) == flag;
    }
}
