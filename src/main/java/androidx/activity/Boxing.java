package androidx.activity;

/** Boxing helper (LoadTimeLogRunnable and HomeFragment log the boxed value). */
public final class Boxing {
    private Boxing() {
    }

    /**
     * Autoboxes into a Long; small values may come from the shared cache.
     */
    public static Object boxLong(long value) {
        return value;
    }
}
