package androidx.appcompat.widget;

/** Helpers for the analytics SDK's int-coded enums under their obfuscated name. */
public final class m1_2 {
    /** Name of a value; 0 stands for null and throws. */
    public static String l(final int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return Integer.toString(value);
    }

    /** Ordinal of a value (values start at 1). */
    public static int a(final int value) {
        return value - 1;
    }
}
