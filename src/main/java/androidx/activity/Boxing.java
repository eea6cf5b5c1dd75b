package androidx.activity;

/** Boxing helper (LoadTimeLogRunnable prints the value). */
public final class Boxing {
    private Boxing() {
    }

    public static Object boxLong(long value) {
        return value;
    }
}
