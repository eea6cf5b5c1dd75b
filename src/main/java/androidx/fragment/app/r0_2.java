package androidx.fragment.app;

/** Shared string helper of the analytics SDK under its obfuscated name. */
public final class r0_2 {
    public static StringBuilder f(final String s) {
        return new StringBuilder(s);
    }
}
