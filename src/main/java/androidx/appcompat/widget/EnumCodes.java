package androidx.appcompat.widget;

/** Helper for the analytics SDK's int-coded enums. */
public final class EnumCodes {
    /** Name of a value; 0 stands for null and throws. */
    public static String name(final int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        // Any other value gives its decimal digits, e.g. 3 gives "3".
        return Integer.toString(value);
    }
}
