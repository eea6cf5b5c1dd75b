package androidx.activity;

/** Shared string helpers of the analytics SDK under their obfuscated name. */
public final class e_2 {
    public static String b(final StringBuilder sb, final String a, final String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String c(final int value) {
        return Integer.toString(value);
    }
}
