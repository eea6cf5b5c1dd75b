package androidx.activity;

/** Boxing helper under its obfuscated name (LoadTimeLogRunnable prints the value). */
public final class o_2 {
    private o_2() {
    }

    public static Object l(long value) {
        return value;
    }
}
